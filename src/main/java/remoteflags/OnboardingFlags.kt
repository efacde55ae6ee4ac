/*
 * Each object is a FlagKey built from one fixed string; the keys cover the OB1 all-price and
 * two-floor natives, the full-screen native with its 2floor variants, and the OB2 and OB4
 * preloads.
 */
package remoteflags

import config.FlagKey

// Remote flags of the template-4 onboarding ads (read through config.FeatureKeys).
object AllPriceFlag : FlagKey("native_ob1_all_price")
object TwoFloorFlag : FlagKey("native_ob1_2floor")
object TwoFloorBackupFlag : FlagKey("native_ob1_2floor_2")
object FullScreenFlag : FlagKey("native_ob_full_scr")
object FullScreenNativeFlag : FlagKey("native_ob_full_scr_2floor")
object FullScreenNativeAltFlag : FlagKey("native_ob_full_scr_2floor_1")
object FullScreenNativeBackupFlag : FlagKey("native_ob_full_scr_2floor_2")
object PreloadSecondPageNativeFlag : FlagKey("native_ob2_preload")
object PreloadFourthPageNativeFlag : FlagKey("native_ob4_preload")
