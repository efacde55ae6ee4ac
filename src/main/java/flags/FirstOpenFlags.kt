package flags

import config.FlagKey

// Remote flags of the template-3 onboarding and the template-4 language screens (same keys as
// remoteflags.* where they name the same placement).
object AllPriceFlag : FlagKey("native_ob1_all_price")
object TwoFloorFlag : FlagKey("native_ob1_2floor")
object TwoFloorAltFlag : FlagKey("native_ob1_2floor_1")
object TwoFloorBackupFlag : FlagKey("native_ob1_2floor_2")
object FullScreenFlag : FlagKey("native_ob_full_scr")
object Lfo1Placement : FlagKey("native_lfo1")
object Lfo1PrimaryFlag : FlagKey("native_lfo1_2floor")
object Lfo1SecondaryFlag : FlagKey("native_lfo1_2floor_1")
object Lfo1TertiaryFlag : FlagKey("native_lfo1_2floor_all_price")
object Lfo2Placement : FlagKey("native_lfo2_2floor")
object Lfo2SecondaryFlag : FlagKey("native_lfo2_2floor_all_price")
object Lfo2TertiaryFlag : FlagKey("native_lfo2_2floor_1")

// Remote flags of the template-1 onboarding pages.
object ShowAdFlag : FlagKey("native_ob1")
object ShowAdFlagOne : FlagKey("native_ob2")
object ShowAdFlagThree : FlagKey("native_ob4")
object FullScreenPlacementFlag : FlagKey("native_ob_full_scr")
object FloorPlacementFlag : FlagKey("native_ob_full_scr_2floor")
object FloorPlacementFlagAlt : FlagKey("native_ob_full_scr_2floor_1")
object AdPlacementFlag : FlagKey("native_ob_full_scr_2floor_2")
