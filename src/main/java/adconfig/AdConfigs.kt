package adconfig

import ads.AdConfig
import app.adunit.AdUnitIdSingle

/** Native ad requests the template-4 splash preloads for the language screens. */
object AdConfigs {
    private const val NATIVE_LFO_UNIT = "ca-app-pub-0000000000000000/0000000002"

    @JvmStatic
    fun nativeLfo1Config(): AdConfig = AdConfig(AdUnitIdSingle(NATIVE_LFO_UNIT), 2, "PRELOAD_KEY_NATIVE_LFO1_2FLOOR", false)

    @JvmStatic
    fun nativeLfo2Config(): AdConfig = AdConfig(AdUnitIdSingle(NATIVE_LFO_UNIT), 2, "PRELOAD_KEY_NATIVE_LFO2_2FLOOR", false)
}
