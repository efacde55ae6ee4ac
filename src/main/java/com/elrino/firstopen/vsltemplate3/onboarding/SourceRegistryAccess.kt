package com.elrino.firstopen.vsltemplate3.onboarding

import logging.AppLogger
import screen.SourceRegistry

/** The pages the template-3 onboarding shows. */
fun AppLogger.getSourceRegistry(): SourceRegistry = SourceRegistry.instance
