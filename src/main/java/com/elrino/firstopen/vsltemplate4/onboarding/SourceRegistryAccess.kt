package com.elrino.firstopen.vsltemplate4.onboarding

import logging.AppLogger
import screen.FullScreenAdConfig
import screen.NativeAdConfig
import screen.OnboardingConfig
import screen.SourceConfig
import screen.SourceRegistry

/**
 * The pages the template-4 onboarding shows: those of the template config the splash set, each
 * with its layout and its native ad units (the first-open registry's while no splash has set one).
 */
fun AppLogger.getSourceRegistry(): SourceRegistry = AppLogger.config?.let { config ->
    SourceRegistry(OnboardingConfig(config.onboarding.pages.map { page ->
        when (page) {
            is p3.NativeAdConfig -> NativeAdConfig(SourceConfig(page.nativeConfig.adUnitIds), page.layoutId)
            is p3.FullScreenAdConfig -> FullScreenAdConfig(0, SourceConfig(page.nativeConfig.adUnitIds), page.layoutId)
            else -> error("No type declare for ${page.javaClass.simpleName}")
        }
    }))
} ?: SourceRegistry.instance
