package display

import ads.AdConfig
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.adunit.AdUnitId
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import app.adunit.AdUnitIdTriple
import nativead.preload.NativeAdPreloader
import strategy.LoadStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Ad display helpers: hand a load result to a waiting coroutine, and run a show once the screen is resumed. */
object AdDisplayUtils {
    /** Resumes the waiting load with [value] unless it was already resumed or cancelled. */
    @JvmStatic
    fun <T> resumeLoad(cont: CancellableContinuation<T>?, value: T) {
        if (cont != null && cont.isActive) {
            cont.resume(value)
        }
    }

    /** Runs [action] once [host] is at least RESUMED. */
    suspend fun display(host: LifecycleOwner, action: () -> Unit) {
        host.lifecycle.withResumed { action() }
    }

    /** Waits until [host] is at least RESUMED, then runs [action]. */
    suspend fun <T> display(host: LifecycleOwner, action: suspend () -> T): T {
        host.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {}
        return action()
    }

    /** Runs the app-open show once [activity] is resumed. */
    suspend fun showAppOpen(activity: LifecycleOwner, action: () -> Unit) = display(activity, action)

    /** Preloads one native ad of [config] into the preloader under its key. */
    @JvmStatic
    fun preloadNative(preloader: NativeAdPreloader, context: Context, config: AdConfig) {
        preloader.preload(config.priceKey, context, LoadStrategy(idsOf(config.adUnitId)), 1)
    }

    @JvmStatic
    fun requestPreload(preloader: NativeAdPreloader, context: Context, config: AdConfig) = preloadNative(preloader, context, config)

    @JvmStatic
    fun showAd(preloader: NativeAdPreloader, context: Context, config: AdConfig) = preloadNative(preloader, context, config)

    /** The unit ids of [adUnitId], highest floor first. */
    @JvmStatic
    fun idsOf(adUnitId: AdUnitId): List<String> = when (adUnitId) {
        is AdUnitIdSingle -> listOf(adUnitId.adUnitId)
        is AdUnitIdDouble -> listOf(adUnitId.adUnitIdHighPriority, adUnitId.adUnitIdLowPriority)
        is AdUnitIdTriple -> listOf(adUnitId.adUnitIdHighPriority, adUnitId.adUnitIdMediumPriority, adUnitId.adUnitIdLowPriority)
    }
}
