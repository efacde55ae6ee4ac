/*
 * Holds one LanguageConfig.Setup built from the region codes, returned by every config call.
 */
package template3setup

import app.language.selection.LanguageConfig

object Template3Setup {
    private val setup = LanguageConfig.Setup(LanguageConfig.REGION_CODES)
    fun config(): LanguageConfig.Setup = setup
}
