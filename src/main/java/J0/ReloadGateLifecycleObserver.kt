package J0

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.network.NetworkReloadGate

/** Lifecycle observer of a reload gate (kind 1): publishes each lifecycle event to the gate. */
class ReloadGateLifecycleObserver(private val target: Any, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        (target as NetworkReloadGate).reloadEvents.value = event
    }
}
