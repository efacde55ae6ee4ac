/*
 * Decides whether a screen may reload by combining a policy, a user flag and network connectivity,
 * and logs with the context's class name as a prefix. Construction registers a lifecycle observer
 * bound to this instance. This class never changes the two atomic flags or the state flow that
 * starts at ON_ANY.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import c5.g_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

abstract class NetworkReloadGate(
    val appContext: Context,
    val lifecycleOwner: LifecycleOwner,
    val connectivityPolicy: ReloadPolicy
) {
    val screenName: String = appContext.javaClass.simpleName
    val reloadInProgress: AtomicBoolean = AtomicBoolean(false)
    val reloadPending: AtomicBoolean = AtomicBoolean(false)
    val reloadEvents = MutableStateFlow(Lifecycle.Event.ON_ANY)

    var reloadEnabled = true

    init {
        lifecycleOwner.lifecycle.addObserver(J0.ReloadGateLifecycleObserver(this, 1))
    }

    /**
     * This check uses canReload and the user flag but not connectivity. isReloadAllowed uses
     * isEnabled and connectivity but ignores reloadEnabled.
     */
    fun isReloadAllowedFlag(): Boolean = connectivityPolicy.canReload() && reloadEnabled

    fun isReloadAllowed(): Boolean = checkPolicyEnabled() && isNetworkConnected()

    fun checkPolicyEnabled(): Boolean {
        g_2.w()
        return connectivityPolicy.isEnabled()
    }

    fun isNetworkConnected(): Boolean {
        // An exception while getting the service, a null activeNetworkInfo or a disconnected
        // network all give false.
        return runCatching {
            val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.activeNetworkInfo
        }.getOrNull()?.isConnected == true
    }

    fun logDebug(message: String) {
        // The tag is the runtime subclass's simple name, and the message is prefixed with the
        // context's class name.
        Log.d(javaClass.simpleName, "$screenName: $message")
    }

    fun setUserEnableReload(enabled: Boolean) {
        reloadEnabled = enabled
        logDebug("setFlagUserEnableReload(${reloadEnabled})")
    }
}
