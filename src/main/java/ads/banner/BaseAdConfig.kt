package ads.banner

import app.network.ReloadPolicy

/**
 * Open base class for ad unit configs: holds the ad unit id and its two flags.
 */
open class BaseAdConfig() : ReloadPolicy {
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

    open fun isFlagA(): Boolean = isFlagA
    open fun isFlagB(): Boolean = isFlagB

    override fun isEnabled(): Boolean = isFlagA()
    override fun canReload(): Boolean = isFlagB()

    /**
     * Throws ClassCastException if idAds is null or not a String, for example after the no-arg
     * constructor.
     */
    open fun getIdAds(): String = idAds as String
}
