/*
 * Runs one call-screen action, chosen by actionType, when invoked as a function. Types 0 and 1
 * build and return an AdManager. All other types clear MyApplication.currentAd, zero d_2.b, cancel
 * the Job in d_2.a and store a newly launched Main-dispatcher coroutine there, then restart, ring,
 * close or leave the screen.
 */
package app.ui

import android.content.Intent
import ads.banner.AdManager
import ads.banner.BaseAdConfig
import ads.banner.TwoFloorAdConfig
import app.common.ResetAdJob
import com.bumptech.glide.d_2
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallPlayActions(
    private val activity: CallPlayActivity,
    private val actionType: Int
) : () -> Any? {

    /**
     * The chosen branch's last expression is the return value, so only types 0 and 1 hand back a
     * usable object, the AdManager.
     */
    override fun invoke(): Any {
        return when (actionType) {

            0 -> {
                val id = activity.getString(2132017262)
                // idAds2Floor is left empty while the string resource fills idAds, and showAds and
                // soundEnabled pass through as the two flags.
                val config = TwoFloorAdConfig(
                    idAds2Floor = "",
                    idAds = id,
                    flagA2 = activity.showAds,
                    flagB2 = activity.soundEnabled
                )
                AdManager(activity, activity, config)
            }

            1 -> {
                val id = activity.getString(2132017261)
                // Same as type 0, but with the single-id BaseAdConfig.
                val config = BaseAdConfig(
                    idAds = id,
                    isFlagA = activity.showAds,
                    isFlagB = activity.soundEnabled
                )
                AdManager(activity, activity, config)
            }

            // Clears any stored ad first; the new timer counts from 0 until another ad is shown.
            2 -> {
                MyApplication.currentAd = null
                d_2.b = 0
                // Cancelling the job stored in d_2.a before relaunching keeps a single timer loop
                // running.
                d_2.a?.cancel()
                d_2.b = 0
                d_2.a = null
                // This scope is not tied to the activity, so the timer keeps counting after finish()
                // until it is cancelled here.
                d_2.a = CoroutineScope(Dispatchers.Main).launch(block = ResetAdJob())
                // The intent is read before finish(), so the activity starts again with the same
                // extras it was opened with.
                val intent = activity.intent
                activity.finish()
                activity.startActivity(intent)
            }

            3 -> {
                // Type 3 starts ad flow 2 before the reset, then keeps the screen open and plays
                // the ringtone.
                activity.launchAdFlow(2)
                d_2.b = 0
                MyApplication.currentAd = null
                d_2.b = 0
                d_2.a?.cancel()
                d_2.b = 0
                d_2.a = null
                d_2.a = CoroutineScope(Dispatchers.Main).launch(block = ResetAdJob())
                activity.playRingtone()
            }

            4 -> {
                // Type 4 matches type 3 up to the reset, but closes the screen instead of ringing.
                activity.launchAdFlow(2)
                d_2.b = 0
                MyApplication.currentAd = null
                d_2.b = 0
                d_2.a?.cancel()
                d_2.b = 0
                d_2.a = null
                d_2.a = CoroutineScope(Dispatchers.Main).launch(block = ResetAdJob())
                activity.finish()
            }

            else -> {
                d_2.b = 0
                MyApplication.currentAd = null
                d_2.b = 0
                d_2.a?.cancel()
                d_2.b = 0
                d_2.a = null
                d_2.a = CoroutineScope(Dispatchers.Main).launch(block = ResetAdJob())
                // Launched after the new timer loop, which keeps running once this activity
                // finishes.
                activity.launchAdFlow(3)
                // Any other type opens ChatDetailsActivity and closes this screen, so Back from
                // the chat does not return to the call.
                activity.startActivity(Intent(activity, ChatDetailsActivity::class.java))
                activity.finish()
            }
        }
    }
}
