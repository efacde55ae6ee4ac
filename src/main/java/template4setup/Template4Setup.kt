package template4setup

import app.language.selection.LanguageConfig

object Template4Setup {
    private val setup = LanguageConfig.Setup(LanguageConfig.REGION_CODES)
    fun config(): LanguageConfig.Setup = setup
}
