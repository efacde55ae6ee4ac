/*
 * Handles clicks for three screens from one listener class, with caseId picking the branch and
 * target and extra cast to the objects that branch needs. Case 0 asks for camera permission, and
 * on API 33 or higher also for notification permission, then closes the dialog. Case 1 counts taps
 * in an IntRef held by the listener. Any other caseId steps an intro ViewPager forward and, from
 * its third page, clears the first-run flags and opens MainActivity.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.widget.Toast
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.IntroApp.IntroActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashTemplate4ActivityElrino
import adapters.IntroPagerAdapter
import app.ads2.AdManager
import app.bridge.ModuleHandler
import kotlin.jvm.internal.Ref

class ClickHandler2(val caseId: Int, val target: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        val data = extra
        val component = target
        when (caseId) {
            0 -> {
                val mainActivity = component as MainActivity
                val dialogComponent = data as Dialog
                if (Build.VERSION.SDK_INT >= 33) {
                    val cameraRequest = ModuleHandler(3)
                    cameraRequest.target = mainActivity
                    // Each request uses a fresh ModuleHandler bound to the activity; the camera
                    // request passes 1 to PermissionResultHandler and the notification request
                    // passes 0.
                    cameraRequest.filterPermissions("android.permission.CAMERA")
                        .request(PermissionResultHandler(mainActivity, 1))
                    if (Build.VERSION.SDK_INT >= 33) {
                        val notificationRequest = ModuleHandler(3)
                        notificationRequest.target = mainActivity
                        notificationRequest.filterPermissions("android.permission.POST_NOTIFICATIONS")
                            .request(PermissionResultHandler(mainActivity, 0))
                    }
                } else {
                    val cameraRequest = ModuleHandler(3)
                    cameraRequest.target = mainActivity
                    cameraRequest.filterPermissions("android.permission.CAMERA")
                        .request(PermissionResultHandler(mainActivity, 1))
                }
                // The dialog closes as soon as the requests are launched, without waiting for
                // their results.
                dialogComponent.dismiss()
            }
            1 -> {
                // The same IntRef stays in target across clicks on this listener, so the count
                // carries from one tap to the next.
                val clickCount = component as Ref.IntRef
                val splashTemplate4ActivityElrino = data as SplashTemplate4ActivityElrino
                // Five taps switch the hidden flag on
                if (++clickCount.element == 5) {
                    AdManager.getInstance().testMode = true
                    Toast.makeText(splashTemplate4ActivityElrino, "Feature activated!", Toast.LENGTH_SHORT).show()
                    // Resetting to zero means a further five taps show the toast again, while
                    // testMode simply stays true.
                    clickCount.element = 0
                }
            }
            else -> {
                val introActivity = component as IntroActivity
                val introPagerAdapter = data as IntroPagerAdapter
                val viewPager = introActivity.viewPager
                val viewPagerCurrentItem = viewPager.currentItem
                if (!IntroActivity.sharedPrefs.isFlagSet()) {
                    introPagerAdapter.getItemCount()
                    // Items 0 and 1 advance by one and any index of 2 or more ends the intro; for
                    // example a tap on item 1 moves to 2, and the next tap finishes.
                    if (viewPagerCurrentItem < 2) {
                        introActivity.viewPager.setCurrentItem(viewPagerCurrentItem + 1)
                    } else {
                        // preferences is asserted non-null, so a click before it is set throws;
                        // commit() writes synchronously, so both flags are stored before
                        // MainActivity starts.
                        val myApplication = MyApplication.preferences!!
                        (myApplication.editor as SharedPreferences.Editor).putBoolean("IS_FIRST_INSTALL_APP", false).commit()
                        (IntroActivity.sharedPrefs.editor as SharedPreferences.Editor).putBoolean("first", false).commit()
                        introActivity.startActivity(Intent(introActivity, MainActivity::class.java))
                        // Finishing removes the intro from the back stack, so Back from
                        // MainActivity does not return to it.
                        introActivity.finish()
                    }
                } else {
                    introPagerAdapter.getItemCount()
                    if (viewPagerCurrentItem < 2) {
                        introActivity.viewPager.setCurrentItem(viewPagerCurrentItem + 1)
                    } else {
                        val myApplication2 = MyApplication.preferences!!
                        (myApplication2.editor as SharedPreferences.Editor).putBoolean("IS_FIRST_INSTALL_APP", false).commit()
                        (IntroActivity.sharedPrefs.editor as SharedPreferences.Editor).putBoolean("first", false).commit()
                        introActivity.startActivity(Intent(introActivity, MainActivity::class.java))
                        introActivity.finish()
                    }
                }
            }
        }
    }
}
