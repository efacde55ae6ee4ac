package template3remote

import app.language.selection.RemoteStrings

object Template3Remote {
    val flags = RemoteStrings()
}

object Template3RemoteKey {
    const val LANGUAGE_ORDER = "LANGUAGE_ORDER"
}

/** The language codes of the last computed list, in shown order. */
object Template3Locales {
    val codes: MutableList<String> = ArrayList()
}
