/*
 * Gives template 4 its own AdEvent language entry, whose CREATOR builds instances of this class
 * and typed arrays.
 */
package template4model

import languagemodel.AdEvent

class Template4LanguageModel(languageCode: String, name: String, flag: Int) : AdEvent(languageCode, name, flag) {
    companion object {
        @JvmField
        val CREATOR = AdEvent.Creator(::Template4LanguageModel) { arrayOfNulls<Template4LanguageModel>(it) }
    }
}
