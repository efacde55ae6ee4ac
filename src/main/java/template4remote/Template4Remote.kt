package template4remote

import app.language.selection.RemoteStrings

object Template4Remote {
    val flags = RemoteStrings()
}

object Template4RemoteKey {
    const val LANGUAGE_ORDER = "LANGUAGE_ORDER"
}

/** The language codes of the last computed list, in shown order. */
object Template4Locales {
    val codes: MutableList<String> = ArrayList()
}
