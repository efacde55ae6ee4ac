/*
 * Maps each full-screen native onboarding flow to its remote flag, and answers whether a flow is
 * on by asking FeatureKeys.flagStore about that flag through the one FlowAcl instance that the
 * companion creates.
 */
package acl

import config.FeatureKeys
import config.FlagKey
import remoteflags.FullScreenFlag
import remoteflags.FullScreenNativeAltFlag
import remoteflags.FullScreenNativeBackupFlag
import remoteflags.FullScreenNativeFlag

/** The full-screen native flows of the onboarding, each switched by its remote flag. */
enum class FlowAclFeature(val flag: FlagKey) {
    FULLSCREEN(FullScreenFlag),
    FULLSCREEN_NATIVE_PRE_ONBOARDING(FullScreenNativeFlag),
    FULLSCREEN_NATIVE_POST_ONBOARDING(FullScreenNativeAltFlag),
    FULLSCREEN_NATIVE_ALL_ONBOARDING(FullScreenNativeBackupFlag)
}

class FlowAcl private constructor() {
    /**
     * Asks the flag store on every call; no answer is cached here.
     */
    fun isUsingFlow(feature: FlowAclFeature): Boolean = FeatureKeys.flagStore.isEnabled(feature.flag)

    companion object {
        @JvmStatic
        val instance = FlowAcl()
    }
}
