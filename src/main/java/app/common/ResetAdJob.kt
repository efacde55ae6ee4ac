package app.common

import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The interstitial timer loop kept in d_2.a: counts the seconds since the last interstitial into
 * d_2.b, which the screens compare with 15 before showing another one.
 */
class ResetAdJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(1000)
            d_2.b++
        }
    }

    suspend fun run() = coroutineScope { invoke(this) }
}
