package template3

import app.language.selection.LanguageConfig

/** Template 3 builds its list in `computeLanguageState` from the setup codes. */
object Template3ConfigInitializer : () -> LanguageConfig {
    override fun invoke() = LanguageConfig(emptyList())
}
