package com.elrino.firstopen.vsltemplate4.onboarding

import logging.AppLogger
import screen.SourceRegistry

/** The pages the template-4 onboarding shows. */
fun AppLogger.getSourceRegistry(): SourceRegistry = SourceRegistry.instance
