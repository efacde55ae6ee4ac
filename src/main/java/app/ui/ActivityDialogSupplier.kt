/*
 * Builds a new AdManager for the video-call activity on each call, passing the activity twice,
 * with a config chosen by variant: 0 gives a TwoFloorAdConfig with two string resources, any other
 * value a BaseAdConfig with one. Both configs carry the activity's current bannerEnabled and
 * videoEnabled flags.
 */
package app.ui

import ads.banner.AdManager
import ads.banner.BaseAdConfig
import ads.banner.TwoFloorAdConfig
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.FakeVideocallActivity

class ActivityDialogSupplier(val activity: FakeVideocallActivity, val variant: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (variant) {
            0 -> AdManager(
                activity,
                activity,
                TwoFloorAdConfig(activity.getString(2132017265), activity.getString(2132017266), activity.bannerEnabled, activity.videoEnabled)
            )
            else -> AdManager(activity, activity, BaseAdConfig(activity.getString(2132017265), activity.bannerEnabled, activity.videoEnabled))
        }
    }
}
