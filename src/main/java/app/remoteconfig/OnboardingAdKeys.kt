/*
 * Each object is a FlagKey singleton naming one remote key; content pages 1, 2 and 4 each have a
 * plain key and a _2floor key.
 */
package app.remoteconfig

import config.FlagKey

// Remote flags of the onboarding native ads (defaults off)
object FullScreenFloorKey : FlagKey("native_ob_full_scr_2floor")
/**
 * Two suffixed forms of the full-screen _2floor key, each read as its own flag.
 */
object FullScreenFloor2Key : FlagKey("native_ob_full_scr_2floor_2")
object FullScreenFloor1Key : FlagKey("native_ob_full_scr_2floor_1")
object FullScreenAllPriceKey : FlagKey("native_ob_full_scr_all_price")
object ContentFirstKey : FlagKey("native_ob_content_1")
object ContentFirstMultiFloorKey : FlagKey("native_ob_content_1_2floor")
object ContentSecondKey : FlagKey("native_ob_content_2")
object ContentSecondMultiFloorKey : FlagKey("native_ob_content_2_2floor")
object ContentFourthKey : FlagKey("native_ob_content_4")
object ContentFourthMultiFloorKey : FlagKey("native_ob_content_4_2floor")
