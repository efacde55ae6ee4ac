package placement

import ads.AdConfig
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R

/**
 * The first-open native placements: each preload key (PRELOAD_KEY_NATIVE_LFO1_2FLOOR, ..._OB1_ALL_PRICE,
 * ..._OB_FULL_SCR_2FLOOR_1, ...) gives its ad config, kept under that key.
 */
object AdPlacementKeys {
    /** Google's sample native unit: this build has no ad units of its own. */
    private const val NATIVE_UNIT = "ca-app-pub-3940256099942544/2247696110"

    fun getConfig(key: String): AdConfig = AdConfig(AdUnitIdSingle(NATIVE_UNIT), R.layout.fo_native_ad, key, false)

    fun adConfig(key: String): AdConfig? = getConfig(key)

    fun getAdConfig(key: String): AdConfig = getConfig(key)

    fun of(key: String): AdConfig = getConfig(key)

    fun getFullScreenNativeConfig(key: String): AdConfig = getConfig(key)

    /** Template-1 names: the config of a key, and of a page's own units. */
    operator fun get(key: String): AdConfig? = adConfig(key)

    fun fromAdUnitIds(index: Int, key: String, ids: List<String>): AdConfig = createAdConfig(index, key, ids)

    /** A page's own units (two floors become a pair) under the key of its position. */
    fun createAdConfig(index: Int, key: String, ids: List<String>): AdConfig = AdConfig(
        if (ids.size > 1) AdUnitIdDouble(ids[0], ids[1]) else AdUnitIdSingle(ids[0]),
        R.layout.fo_native_ad, key, ids.size > 1
    )
}
