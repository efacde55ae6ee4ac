/*
 * Gives template 2 its own AdEvent language entry, whose CREATOR builds instances of this class
 * and typed arrays.
 */
package template2model

import languagemodel.AdEvent

class VslTemplate2LanguageModel(languageCode: String, name: String, flag: Int) : AdEvent(languageCode, name, flag) {
    companion object {
        @JvmField
        val CREATOR = AdEvent.Creator(::VslTemplate2LanguageModel) { arrayOfNulls<VslTemplate2LanguageModel>(it) }
    }
}
