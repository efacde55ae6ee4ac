package adsdk

import ad.view.bridge.AdParams

/** A web view module's placement: whether it is initialised, its info, position and size in pixels, and session id. */
class ModulePlacement {
    @JvmField var moduleInitialized: Boolean = false
    @JvmField val info: AdParams = AdParams()
    @JvmField var currentX: Int = 0
    @JvmField var currentY: Int = 0
    @JvmField var currentWidth: Int = 0
    @JvmField var currentHeight: Int = 0
    @JvmField var adSessionId: String = ""
}
