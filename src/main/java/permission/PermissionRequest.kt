/*
 * Keeps the activity a permission request runs on, and four insertion-ordered sets without
 * duplicates for the permissions' outcomes; the fragment manager and target SDK are read from that
 * activity on each call.
 */
package permission

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** One runtime-permission request and its outcome so far. */
class PermissionRequest(
    private val activity: FragmentActivity,
    @JvmField val specialPermissions: Set<String>
) {
    fun interface Callback {
        fun onPermissionResult(allGranted: Boolean, granted: List<String>, denied: List<String>)
    }

    @JvmField val grantedPermissions = LinkedHashSet<String>()
    @JvmField val deniedPermissions = LinkedHashSet<String>()
    @JvmField val permanentlyDeniedPermissions = LinkedHashSet<String>()
    @JvmField val unrequestedPermissions = LinkedHashSet<String>()
    @JvmField var requestCallback: Callback? = null
    /**
     * Read once at construction, so later orientation changes on the activity don't alter it.
     */
    @JvmField var originalOrientation: Int = activity.requestedOrientation

    fun hostActivity(): FragmentActivity = activity

    fun targetSdkVersion(): Int = activity.applicationInfo.targetSdkVersion

    fun fragmentManager(): FragmentManager = activity.supportFragmentManager
}
