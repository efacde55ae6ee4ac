package ads.banner

import app.network.AdConfig

/**
 * Open base class for ad unit configs: holds the ad unit id and its two flags.
 */
open class BaseAdConfig() : AdConfig {
    @JvmField
    var idAds: Any? = null

    @JvmField
    var isFlagA: Boolean = false

    @JvmField
    var isFlagB: Boolean = false

    constructor(idAds: String, isFlagA: Boolean, isFlagB: Boolean) : this() {
        this.idAds = idAds
        this.isFlagA = isFlagA
        this.isFlagB = isFlagB
    }

    override fun isFlagA(): Boolean = isFlagA
    override fun isFlagB(): Boolean = isFlagB

    /**
     * Throws ClassCastException if idAds is null or not a String, for example after the no-arg
     * constructor.
     */
    open fun getIdAds(): String = idAds as String
}
