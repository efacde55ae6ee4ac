/*
 * Packages one of three chat-screen actions as a no-argument function chosen by caseId. Cases 0
 * and 1 build and return an AdManager for the bottom banner, with a two-unit or a single-unit
 * configuration. Every other caseId runs the cleanup used after an interstitial is dismissed and
 * returns Unit.
 */
package app.ui

import ads.banner.AdManager
import ads.banner.BaseAdConfig
import ads.banner.TwoFloorAdConfig
import com.bumptech.glide.d_2
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.common.ResetAdJob

class ChatDetailsLambda(
    private val activity: ChatDetailsActivity,
    private val caseId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                AdManager(
                    activity,
                    activity,
                    TwoFloorAdConfig(
                        idAds = activity.getString(R.string.admob_bottombaner_id),
                        idAds2Floor = activity.getString(2132017260),
                        flagA2 = activity.bannerEnabled,
                        flagB2 = activity.interstitialEnabled
                    )
                )
            }
            1 -> {
                AdManager(
                    activity,
                    activity,
                    BaseAdConfig(
                        idAds = activity.getString(R.string.admob_bottombaner_id),
                        isFlagA = activity.bannerEnabled,
                        isFlagB = activity.interstitialEnabled
                    )
                )
            }
            else -> {
                // Clears the stored interstitial so AdDisplayTask finds no ad until a new one is
                // loaded. It then cancels the job held in d_2.a and replaces it with a fresh one
                // running ResetAdJob on the main dispatcher.
                d_2.b = 0
                MyApplication.currentAd = null
                d_2.b = 0
                d_2.a?.cancel(null)
                d_2.b = 0
                d_2.a = null
                val job = CoroutineScope(Dispatchers.Main)
                d_2.a = job.launch { ResetAdJob().run() }
                // Hides the loader, then leaves the screen the same way AdDisplayTask does when
                // there is no ad.
                activity.hideLoader()
                activity.finishOrReturnHome()
                Unit
            }
        }
    }
}
