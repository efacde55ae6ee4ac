package app.adconfig

import app.ads.ButtonConfigAlt

/** A two-floor native slot: [highAdUnit] first (when set), then [idAds]. */
open class ButtonConfig(
    val idAds: String,
    val highAdUnit: String,
    default: Boolean,
    layoutRes: Int,
    showIndicator: Boolean
) : ButtonConfigAlt(default, layoutRes, idAds, showIndicator)
