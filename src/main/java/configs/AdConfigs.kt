/*
 * Looks up the native-ad configs of the two language screens by preload key, asking
 * AdPlacementKeys afresh on each call.
 */
package configs

import ads.AdConfig
import placement.AdPlacementKeys

/** The template-4 language screens' native configs. */
object AdConfigs {
    /**
     * For each screen, Floor, Floor1 and Floor2 map to the three two-floor keys and Default maps
     * to the all-price key, so a wrong suffix here loads another placement.
     */
    fun lfo1Floor(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")
    fun lfo1Floor1(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
    fun lfo1Floor2(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")
    fun lfo1Default(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE")
    fun lfo2Floor(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
    fun lfo2Floor1(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
    fun lfo2Floor2(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
    fun lfo2Default(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE")
}
