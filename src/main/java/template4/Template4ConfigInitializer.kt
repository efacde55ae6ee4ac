package template4

import app.language.selection.LanguageConfig

/** Template 4 builds its list in `computeLanguageState` from the setup codes. */
object Template4ConfigInitializer : () -> LanguageConfig {
    override fun invoke() = LanguageConfig(emptyList())
}
