package app.language.selection

import com.facebook.applinks.b_2
import languagemodel.AdEvent
import template1model.VslFOLanguageModel

/** The language list of one first-open template; [Setup] gives the codes as `language.languages[i].code`. */
class LanguageConfig(val languages: List<AdEvent>) {

    class LanguageCode(val code: String)
    class LanguageList(val languages: List<LanguageCode>)
    class Setup(codes: List<String>) {
        val language = LanguageList(codes.map { LanguageCode(it) })
    }

    companion object {
        /** Templates 1 and 2 list plain language codes; template 3 names English "en-US". */
        val SHORT_CODES = listOf("fr", "en", "hi", "es", "zh", "pt", "ru", "in", "bn", "de", "ko", "nl")
        val REGION_CODES = listOf("fr", "en-US", "hi", "es", "zh", "pt-PT", "ru", "in", "bn", "pt-BR", "de", "en-GB", "ko", "nl")
    }
}

object Template1ConfigInitializer : () -> LanguageConfig {
    override fun invoke() = LanguageConfig(b_2.r(null, LanguageConfig.SHORT_CODES, VslFOLanguageModel::class))
}

/** Remote string values of the first-open templates (a test or a fetch may set them); "" when unset. */
class RemoteStrings {
    val values = HashMap<String, String>()
    fun getString(key: String): String = values[key] ?: ""
}
