/*
 * Gives template 1 its own AdEvent language entry, whose CREATOR builds instances of this class
 * and typed arrays.
 */
package template1model

import languagemodel.AdEvent

class VslFOLanguageModel(languageCode: String, name: String, flag: Int) : AdEvent(languageCode, name, flag) {
    companion object {
        @JvmField
        val CREATOR = AdEvent.Creator(::VslFOLanguageModel) { arrayOfNulls<VslFOLanguageModel>(it) }
    }
}
