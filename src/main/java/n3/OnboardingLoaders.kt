package n3

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import nativead.preload.NativeAdPreloader
import template3.Template3Store

/** Started by the splash for a native onboarding: preloads the first onboarding page's native ad. */
class NativeOnboardingLoader(val activity: Activity, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Template3Store.sdk.getAdSettings().preloadOnboardingAds(activity)
    }
}

/** Started by the splash for a full-screen onboarding: preloads the full-screen page's all-price native ad. */
class FullScreenOnboardingLoader(val activity: Activity, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        addisplay.AdDisplayUtils.preloadAds(NativeAdPreloader.getInstance(), activity, listOf("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"))
    }
}
