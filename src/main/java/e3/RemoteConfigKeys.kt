/*
 * Numbered aliases for feature flags that the template splash copies from remote config into the
 * flag store. Each value is the same FlagKey object as the flag it names, so a sync through an
 * alias writes under that flag's own key and default.
 */
package e3

import config.FlagKey

// The numbered keys the template splash syncs from remote config. Their remote names are not in the
// tree; each is one of the boolean flags the app reads (one key each, the id-valued keys left out),
// so that the sync fills every flag of the store.
val RemoteConfigKey01: FlagKey = config.LfoKey
val RemoteConfigKey02: FlagKey = config.OnboardingKey
val RemoteConfigKey03: FlagKey = config.LanguageKey
val RemoteConfigKey04: FlagKey = features.Lfo2Screen
/**
 * Flags come from several packages, and the sync uses only each object's key and default.
 */
val RemoteConfigKey05: FlagKey = app.splashconfig.LfoSecondFloorKey
val RemoteConfigKey06: FlagKey = features.NativeLfo1Alt
val RemoteConfigKey07: FlagKey = features.NativeLfo1Alt2
val RemoteConfigKey08: FlagKey = features.NativeLfo2
val RemoteConfigKey09: FlagKey = features.NativeLfo2Alt
val RemoteConfigKey10: FlagKey = features.NativeLfo2Alt2
/**
 * Numbers 11, 15, 20 to 22, 27, 34 and 42 have no alias.
 */
val RemoteConfigKey12: FlagKey = features.NativeLfo2Double
val RemoteConfigKey13: FlagKey = flags.ShowAdFlag
val RemoteConfigKey14: FlagKey = flags.TwoFloorAltFlag
val RemoteConfigKey16: FlagKey = remoteflags.TwoFloorBackupFlag
val RemoteConfigKey17: FlagKey = remoteflags.AllPriceFlag
val RemoteConfigKey18: FlagKey = flags.ShowAdFlagOne
val RemoteConfigKey19: FlagKey = remoteflags.PreloadSecondPageNativeFlag
val RemoteConfigKey23: FlagKey = flags.ShowAdFlagThree
val RemoteConfigKey24: FlagKey = remoteflags.PreloadFourthPageNativeFlag
/**
 * The six Content keys pair a single-floor flag with a multi-floor flag for the first, second and
 * fourth content slots.
 */
val RemoteConfigKey25: FlagKey = app.remoteconfig.ContentFirstKey
val RemoteConfigKey26: FlagKey = app.remoteconfig.ContentFirstMultiFloorKey
val RemoteConfigKey28: FlagKey = app.remoteconfig.ContentSecondKey
val RemoteConfigKey29: FlagKey = app.remoteconfig.ContentSecondMultiFloorKey
val RemoteConfigKey30: FlagKey = app.remoteconfig.ContentFourthKey
val RemoteConfigKey31: FlagKey = app.remoteconfig.ContentFourthMultiFloorKey
/**
 * The four FullScreen keys cover floors 0, 1 and 2 plus an all-price variant.
 */
val RemoteConfigKey32: FlagKey = app.remoteconfig.FullScreenFloorKey
val RemoteConfigKey33: FlagKey = app.remoteconfig.FullScreenFloor1Key
val RemoteConfigKey35: FlagKey = app.remoteconfig.FullScreenFloor2Key
val RemoteConfigKey36: FlagKey = app.remoteconfig.FullScreenAllPriceKey
/**
 * This flag's key is "native_onboarding", the same as features.NativeOnboarding, so syncing this
 * alias also sets what that flag reads.
 */
val RemoteConfigKey37: FlagKey = config.NativeOnboardingKey
val RemoteConfigKey38: FlagKey = features.NativeOnboardingPreload
val RemoteConfigKey39: FlagKey = flags.SplashNativeEnabled
val RemoteConfigKey40: FlagKey = flags.SplashNativeTwoFloor
val RemoteConfigKey41: FlagKey = features.Template3QuestionScreen
val RemoteConfigKey43: FlagKey = flags.AdsEnabled
/**
 * This is app.splashconfig.ConsentKey, not config.ConsentKey, so check the package when changing
 * it.
 */
val RemoteConfigKey44: FlagKey = app.splashconfig.ConsentKey
val RemoteConfigKey45: FlagKey = app.splashconfig.FallbackInterstitialKey
val RemoteConfigKey46: FlagKey = app.splashconfig.SplashSecondFloorKey
val RemoteConfigKey47: FlagKey = app.splashconfig.SplashInterstitialKey
