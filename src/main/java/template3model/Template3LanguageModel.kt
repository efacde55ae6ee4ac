/*
 * Gives template 3 its own AdEvent language entry, whose CREATOR builds instances of this class
 * and typed arrays.
 */
package template3model

import languagemodel.AdEvent

class Template3LanguageModel(languageCode: String, name: String, flag: Int) : AdEvent(languageCode, name, flag) {
    companion object {
        @JvmField
        val CREATOR = AdEvent.Creator(::Template3LanguageModel) { arrayOfNulls<Template3LanguageModel>(it) }
    }
}
