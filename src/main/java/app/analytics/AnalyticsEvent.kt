package app.analytics

import android.os.Bundle
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope

/**
 * One analytics event (name and value). Running it, e.g. as the block of withContext, logs it to
 * the app's analytics instance (c_2.a, set at app start).
 */
class AnalyticsEvent(val name: String, val value: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = Bundle()
        params.putString(name, value)
        c_2.a?.logEvent(name, params)
    }

    companion object {
        fun logEvent(name: String, value: String) {
            val params = Bundle()
            params.putString(name, value)
            c_2.a?.logEvent(name, params)
        }
    }
}
