/*
 * Asks Android for any entries of normalPermissions not yet held and reports the outcome once
 * through a RequestCallback. request sorts each permission into granted or to-ask. With nothing to
 * ask it reports at once. Otherwise it adds a headless RequestFragment whose onStart launches the
 * system dialog; the result fills the granted and denied sets, the fragment is removed and the
 * callback runs. specialPermissions is not asked for here.
 */
package request

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Told the outcome of a permission request. */
interface RequestCallback {
    fun onPermissionResult(all: Boolean, arrayList: ArrayList<String>, arrayList2: ArrayList<String>)
}

/**
 * A built permission request. request asks for the normal permissions that are not granted yet
 * (through an invisible fragment) and reports all granted, the granted and the denied ones.
 */
class PermissionRequest {
    var lightColor: Int = -1
    /**
     * Insertion-ordered sets, so the callback lists permissions in the order they were checked or
     * answered, each name once.
     */
    var grantedPermissions: MutableSet<String> = LinkedHashSet()
    var deniedPermissions: MutableSet<String> = LinkedHashSet()
    var permanentDeniedPermissions: MutableSet<String> = LinkedHashSet()
    var permissionsWontRequest: MutableSet<String> = LinkedHashSet()
    var tempPermanentDeniedPermissions: MutableSet<String> = LinkedHashSet()
    var forwardPermissions: MutableSet<String> = LinkedHashSet()
    var activity: FragmentActivity? = null
    var fragment: Fragment? = null
    var normalPermissions: Set<String> = emptySet()
    var specialPermissions: Set<String> = emptySet()

    fun request(callback: RequestCallback) {
        // Without an activity nothing is asked and the callback is never called.
        val activity = this.activity ?: return
        val toAsk = ArrayList<String>()
        for (perm in normalPermissions) {
            if (ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(perm)
            } else {
                toAsk.add(perm)
            }
        }
        // Example: CAMERA held and RECORD_AUDIO not gives toAsk [RECORD_AUDIO]; if the user then
        // denies it, the callback gets (false, [CAMERA], [RECORD_AUDIO]).
        if (toAsk.isEmpty()) {
            finish(callback)
            return
        }
        val host = RequestFragment()
        host.onResult = { results ->
            for ((perm, granted) in results) {
                // The map holds each asked permission with whether the user granted it.
                if (granted) grantedPermissions.add(perm) else deniedPermissions.add(perm)
            }
            activity.supportFragmentManager.beginTransaction().remove(host).commitAllowingStateLoss()
            finish(callback)
        }
        // Set before the add below, because the commit runs at once and the fragment can reach
        // onStart, which reads this array, during it.
        host.permissions = toAsk.toTypedArray()
        activity.supportFragmentManager.beginTransaction().add(host, "PermissionRequest").commitNowAllowingStateLoss()
    }

    /**
     * all is true only when no permission was denied; the two lists are fresh copies of the sets.
     */
    private fun finish(callback: RequestCallback) {
        callback.onPermissionResult(deniedPermissions.isEmpty(), ArrayList(grantedPermissions), ArrayList(deniedPermissions))
    }

    /** Invisible fragment that runs the system permission dialog. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onResult: (Map<String, Boolean>) -> Unit = {}
        /**
         * Registered in a property initializer, while the fragment is being constructed, since the
         * Activity Result API requires registration before the fragment is started.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onResult(it) }

        override fun onStart() {
            super.onStart()
            if (permissions.isNotEmpty()) {
                val asked = permissions
                // Clearing the array before launching keeps a later onStart, such as after the
                // dialog closes, from asking again.
                permissions = emptyArray()
                launcher.launch(asked)
            }
        }
    }
}
