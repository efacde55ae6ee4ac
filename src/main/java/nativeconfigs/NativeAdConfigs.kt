/*
 * Each function passes one fixed preload key to AdPlacementKeys.getConfig and returns the config
 * built for it, a new AdConfig on every call; the LFO1 functions cover three 2FLOOR keys, the LFO2
 * ones three 2FLOOR keys and an ALL_PRICE key.
 */
package nativeconfigs

import ads.AdConfig
import placement.AdPlacementKeys

/** The template-3 language screens' native configs. */
object NativeAdConfigs {
    fun lfo1TwoFloor(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")
    fun lfo1TwoFloor1(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
    fun lfo1TwoFloor2(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")
    fun lfo2TwoFloor(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
    fun lfo2TwoFloor1(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
    fun lfo2TwoFloor2(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
    fun lfo2AllPrice(): AdConfig = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE")
}
