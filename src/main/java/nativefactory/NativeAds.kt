package nativefactory

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.adconfig.ButtonConfig
import app.ads.ActionButtonController
import app.adunit.AdUnitId
import display.AdDisplayUtils

/** Builds the splash native: its config (units, on/off, layout) and the controller that loads it into the splash. */
object NativeAds {
    fun createConfig(adUnitId: AdUnitId, enabled: Boolean, layoutRes: Int): ButtonConfig {
        val ids = AdDisplayUtils.idsOf(adUnitId)
        return ButtonConfig(ids.last(), if (ids.size > 1) ids.first() else "", enabled, layoutRes, false)
    }

    fun createHelper(activity: Activity, owner: LifecycleOwner, config: ButtonConfig): ActionButtonController =
        ActionButtonController(activity, owner, config)
}
