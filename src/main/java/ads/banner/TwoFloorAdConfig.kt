package ads.banner

/**
 * Ad unit config with two price floors (idAds2 / idAds2Floor).
 */
class TwoFloorAdConfig(
    idAds: String,
    @JvmField val idAds2Floor: String,
    @JvmField val flagA2: Boolean,
    @JvmField val flagB2: Boolean
) : BaseAdConfig(idAds, flagA2, flagB2) {
    @JvmField
    val idAds2: String = idAds

    /**
     * Return the constructor flags, so later writes to the inherited isFlagA/isFlagB fields don't
     * change these results.
     */
    override fun isFlagA(): Boolean = flagA2
    override fun isFlagB(): Boolean = flagB2

    override fun getIdAds(): String = idAds2
}
