/*
 * Decides, after the chat screen, whether to show the interstitial held in MyApplication.currentAd
 * before leaving. For screen types 1, 3 and 4 it wraps the ad, three tracking callbacks and a
 * dismiss action in an AdShowRequest and launches InterstitialShowCoroutine in the activity's
 * lifecycleScope. The dismiss action is a ChatDetailsLambda whose cleanup clears the stored ad and
 * calls finishOrReturnHome. With no ad, and for type 2, the activity leaves straight away.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.interstitial.AdShowRequest
import app.interstitial.InterstitialShowCoroutine
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import kotlinx.coroutines.launch

class AdDisplayTask(
    private val screenType: Int,
    private val activity: ChatDetailsActivity
) {
    suspend fun run() {
        // Any screenType other than 1 to 4 does nothing, so the activity neither shows an ad nor
        // leaves.
        when (screenType) {
            1, 3 -> {
                val ad = MyApplication.currentAd
                // Case ids 2 and 3 both fall into ChatDetailsLambda's cleanup branch, so this case
                // differs from type 4 only in which tracking callbacks fire.
                val onDismiss =
                    ChatDetailsLambda(
                        caseId = 2,
                        activity = activity
                    )
                val adShowRequest = AdShowRequest(
                    { AdType.CHAT_INTER_LOAD() },
                    { AdType.CHAT_INTER_SHOW() },
                    { AdType.CHAT_INTER_CLOSE() },
                    activity,
                    ad,
                    { onDismiss() },
                    0
                )
                // With no stored ad nothing is shown, and the screen continues at once.
                if (ad != null) {
                    activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, ad, adShowRequest))
                } else {
                    activity.finishOrReturnHome()
                }
            }
            4 -> {
                val ad = MyApplication.currentAd
                val adShowRequest = AdShowRequest(
                    { AdType.CHAT_HIGH_FLOOR_LOAD() },
                    { AdType.CHAT_HIGH_FLOOR_SHOW() },
                    { AdType.CHAT_HIGH_FLOOR_CLOSE() },
                    activity,
                    ad,
                    { ChatDetailsLambda(
                        caseId = 3,
                        activity = activity
                    )() },
                    0
                )
                if (ad != null) {
                    activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, ad, adShowRequest))
                } else {
                    activity.finishOrReturnHome()
                }
            }
            2 -> {
                activity.finishOrReturnHome()
            }
        }
    }
}
