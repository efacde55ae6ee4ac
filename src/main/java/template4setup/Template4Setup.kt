package template4setup

import Z2.TemplateConfig
import d3.AdSourceProvider

/** The template-4 setup: the template config the splash set (its language screens list its languages). */
object Template4Setup {
    fun config(): TemplateConfig = AdSourceProvider.adSource.splashSettings()
}
