/*
 * Wraps one deferred call into a Runnable, chosen by kind: 0 to 15 pick fixed calls and any other
 * value runs the font-loading branch. The fields target, first and second are stored untyped and
 * are cast only inside the chosen branch when run() executes. A kind paired with arguments of
 * other types therefore fails with ClassCastException at run time, not when the object is built.
 */
package app.dispatch

import data.model.AdSessionListener

import emoji.FontMetadataLoader
import emoji.LoaderCallbackWrapper
import emoji.MetadataLoader

import fonts.FontConfigLoader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.ValueCallback

import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1aSDK
import com.facebook.login.z_2
import com.facebook.x_2
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

import java.io.File
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred calls, chosen by [kind], on [target] with up to two arguments.
 */
class TaskRunnable(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Takes the enum value before the string and stores them in the primary order, so kinds 0, 7
     * and 8 find the string in first and the status or error in second.
     */
    constructor(target: Any?, second: Enum<*>?, first: String?, kind: Int) : this(target, first, second, kind)

    override fun run() {
        // Each branch casts all three fields to the types its call needs; nothing checks them
        // earlier.
        when (kind) {
            0 -> {
                val consumer = target as BiConsumer<String, CallbackStatus>
                consumer.accept(first as String, second as CallbackStatus)
            }
            1 -> {
                com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, first as String, second as String)
            }
            2 -> {
                com.applovin.impl.sdk.network.b_2.f(
                    target as com.applovin.impl.sdk.network.b_2,
                    first as com.applovin.impl.sdk.network.d_2,
                    second as AppLovinPostbackListener,
                )
            }
            3 -> {
                AFa1aSDK.a(target as AFa1aSDK, first as Context, second as Intent)
            }
            4 -> {
                val handler = target as com.facebook.login.b_2
                val request = first as com.facebook.login.q_2
                val values = second as Bundle
                // Either way t runs once per outcome: with values after l returns, or with null
                // values and the exception if l or that t call throws com.facebook.p_2.
                try {
                    handler.l(request, values)
                    handler.t(request, values, null)
                } catch (exception: com.facebook.p_2) {
                    handler.t(request, null, exception)
                }
            }
            5 -> {
                val handler = target as z_2
                val request = first as com.facebook.login.q_2
                val extras = second as Bundle
                // s runs only after l returns; an x_2 hands fields of its b to r, while any other
                // com.facebook.p_2 passes only its message.
                try {
                    handler.l(request, extras)
                    handler.s(request, extras)
                } catch (exception: x_2) {
                    handler.r(request, exception.b.f, exception.b.c(), exception.b.c.toString())
                } catch (exception: com.facebook.p_2) {
                    handler.r(request, null, exception.message, null)
                }
            }
            6 -> {
                val intent = first as Intent
                val source = second as TaskCompletionSource<Any?>
                val service = target as com.google.firebase.messaging.g_2
                // The finally block completes source with null whether handleIntent returns or
                // throws, so anything waiting on its task is released; a thrown exception still
                // leaves run().
                try {
                    service.handleIntent(intent)
                } finally {
                    source.setResult(null)
                }
            }
            7 -> {
                val value = second as UnityAds.UnityAdsLoadError
                val error = first as String
                LoadOperationState.b(target as LoadOperationState, value, error)
            }
            8 -> {
                val listener = target as IUnityAdsInitializationListener
                val value = second as UnityAds.UnityAdsInitializationError
                val error = first as String
                SdkProperties.a(listener, value, error)
            }
            9 -> {
                WebView.a(target as WebView, first as String, second as ValueCallback<String>?)
            }
            10 -> {
                com.vungle.ads.internal.downloader.l.a(
                    target as com.vungle.ads.internal.downloader.l,
                    first as com.vungle.ads.internal.downloader.n_2,
                    second as com.vungle.ads.internal.downloader.i_2?,
                )
            }
            11 -> {
                com.vungle.ads.internal.load.j_2.a(
                    target as com.vungle.ads.internal.load.k,
                    first as Throwable,
                    second as AdSessionListener,
                )
            }
            12 -> {
                com.vungle.ads.internal.load.j_2.b(
                    target as com.vungle.ads.internal.load.k,
                    first as AdSessionListener,
                    second as com.vungle.ads.internal.network.j_2,
                )
            }
            13 -> {
                com.vungle.ads.internal.load.m_2.b(target as File, first as File, second as File?)
            }
            14 -> {
                com.vungle.ads.internal.load.m_2.a(
                    target as com.vungle.ads.internal.downloader.d_2,
                    first as com.vungle.ads.internal.downloader.n_2,
                    second as File?,
                )
            }
            15 -> {
                com.vungle.ads.internal.network.l.b(target as com.vungle.ads.internal.network.l, first as String, second as String)
            }
            else -> {
                // Any kind outside 0 to 15 lands here, so its arguments must be a
                // FontConfigLoader, a com.facebook.appevents.i_2 and a ThreadPoolExecutor.
                val loader = target as FontConfigLoader
                val callback = first as com.facebook.appevents.i_2
                val executor = second as ThreadPoolExecutor
                try {
                    // A null provider becomes a RuntimeException so it goes through the same catch
                    // as any other failure.
                    val provider = com.facebook.appevents.g_2.e(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val state = provider.b as FontMetadataLoader
                    // The executor is stored under state.lock before load starts, and the same
                    // executor is handed to the LoaderCallbackWrapper.
                    synchronized(state.lock) {
                        state.executor = executor
                    }
                    (provider.b as MetadataLoader).load(LoaderCallbackWrapper(callback, executor))
                } catch (throwable: Throwable) {
                    // Any Throwable, including the missing-provider case, is reported to
                    // callback.u and the executor is shut down.
                    callback.u(throwable)
                    executor.shutdown()
                }
            }
        }
    }
}
