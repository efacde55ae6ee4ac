package flags

import config.FlagKey

// Remote flag of the template splash's own ads (its banner manager and native).
object AdsEnabled : FlagKey("splash_ads")
object SplashNativeEnabled : FlagKey("native_splash")
object SplashNativeTwoFloor : FlagKey("native_splash_2floor")
