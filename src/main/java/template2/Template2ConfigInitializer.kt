/*
 * Acts as a no-argument function; each call wraps b_2.r's result for the short codes and the
 * template-2 model class in a new LanguageConfig.
 */
package template2

import app.language.selection.LanguageConfig
import com.facebook.applinks.b_2
import template2model.VslTemplate2LanguageModel

object Template2ConfigInitializer : () -> LanguageConfig {
    override fun invoke() = LanguageConfig(b_2.r(null, LanguageConfig.SHORT_CODES, VslTemplate2LanguageModel::class))
}
