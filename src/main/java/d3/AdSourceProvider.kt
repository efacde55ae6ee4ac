package d3

import Z2.TemplateConfig
import logging.AppLogger

/** The template's ad source: the splash settings are the template config the splash set on AppLogger. */
object AdSourceProvider {
    val adSource: AdSourceProvider get() = this

    fun splashSettings(): TemplateConfig = checkNotNull(AppLogger.config) { "AppLogger.config not set" }
}
