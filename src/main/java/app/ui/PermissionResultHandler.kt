/*
 * Handles a permission request result in one of two ways, chosen by kind. Kind 0 opens this app's
 * details page in system settings when any requested permission was denied. Any other kind opens
 * the same page on denial. On a full grant on Android 13 (API 33) or later, it chains a
 * POST_NOTIFICATIONS request whose result goes to a new kind-0 handler. The two permission lists
 * passed in are not consulted, and only the all flag decides the branch.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import app.bridge.ModuleHandler

class PermissionResultHandler(
    private val activity: MainActivity,
    private val kind: Int
) : request.RequestCallback {
    override fun onPermissionResult(
        all: Boolean,
        arrayList: ArrayList<String>,
        arrayList2: ArrayList<String>
    ) {
        when (kind) {
            0 -> {
                // A full grant with kind 0 ends here without further action.
                if (!all) {
                    // Opens the app-details settings of this package when any permission was
                    // denied.
                    activity.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(
                        Uri.fromParts("package", activity.packageName, null as String?)))
                }
            }
            else -> {
                if (all) {
                    // Below API 33 a full grant does nothing further, because POST_NOTIFICATIONS
                    // is a runtime permission only from that level.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Ask for the notification permission once the first request was granted
                        val handler = ModuleHandler(3)
                        handler.target = activity
                        // The follow-up handler uses kind 0, so a denied notification permission
                        // leads to the settings page and no further request is chained.
                        handler.filterPermissions("android.permission.POST_NOTIFICATIONS")
                            .request(PermissionResultHandler(activity, 0))
                    }
                } else {
                    activity.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(
                        Uri.fromParts("package", activity.packageName, null as String?)))
                }
            }
        }
    }
}
