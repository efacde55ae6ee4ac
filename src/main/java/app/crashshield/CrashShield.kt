package app.crashshield

import android.util.Log
import java.util.Collections
import java.util.IdentityHashMap

/** Crash shield of the layout-observer helpers: an owner that threw once is skipped afterwards. */
object CrashShield {
    private val disabled = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())

    @Synchronized
    fun isDisabled(owner: Any): Boolean = owner in disabled

    @Synchronized
    fun handle(owner: Any, error: Throwable) {
        disabled.add(owner)
        Log.w("CrashShield", owner.toString(), error)
    }
}
