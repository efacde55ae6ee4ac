/*
 * Bundles many unrelated one-argument actions into one Function1 and picks one by the kind fixed
 * at construction. Each case casts the stored receiver and the call argument to the types it
 * expects, then acts on them. The cases handle work and preload results, serial descriptor
 * building and labels, ad callback delivery, onboarding page visibility, future completion and
 * cancellation, and string rendering. Effect-only cases return Unit, and the others return a
 * string, a boolean or a computed value. A receiver or argument of the wrong type for the kind
 * fails at its cast with ClassCastException.
 */
package app.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.work.WorkInfo
import app.callback.Callback as AdEventCallback
import app.model.AdResult
import app.ads.AdResultCallback
import app.ads.AdStatus
import app.cache.JournalCache
import java.util.concurrent.Future as CancellableFuture
import app.descriptor.GeneratedDescriptor
import app.descriptor.SimpleDescriptor
import app.descriptor.TripleElementSerializer
import app.json.JsonNode
import app.json.TreeEncoder
import app.nativead.NativeAdController
import app.onboarding.Template1PageFragment
import app.onboarding.Template2PageFragment
import app.onboarding.Template3PageFragment
import app.onboarding.Template4PageFragment
import app.preload.PreloadOption
import nativead.preload.PreloadEvent as PreloadState
import nativead.preload.PreloadSlot as PreloadStateHolder
import app.store.FileDataStore
import app.store.FinalState
import app.util.Providers
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Kinds 0 to 28 are listed. Any other kind, including negative ones, falls to the else branch,
 * which resumes the receiver as a CancellableContinuation with Unit and ignores the argument.
 */
class MultiCaseLambda(
    private val receiver: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The no-argument form uses kind 26, so invoking it calls Providers.defaultProvider as a
     * zero-argument function and returns that result.
     */
    constructor() : this(Providers.defaultProvider, 26)

    override fun invoke(objArg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only a succeeded work triggers the result handling, and a null argument is
                // ignored.
                val workInfo = objArg as WorkInfo?
                if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                    MainActivity.handleWorkResult(receiver as MainActivity)
                }
                Unit
            }
            1 -> {
                val option = objArg as PreloadOption
                // A disabled option skips preloading entirely.
                if (option.enabled) {
                    val controller = receiver as NativeAdController
                    // Only preload when nothing is cached for this key yet
                    if (controller.preloader.getAds(controller.preloadKey).isEmpty()) {
                        val preloadKey = controller.preloadKey
                        val config = controller.createConfig()
                        val count = option.count
                        controller.preloader.preload(preloadKey, controller.context, config, count)
                    }
                }
                Unit
            }
            2 -> {
                // Builds a label from an element's name and its descriptor's serial name. For
                // example, index 1 named age with serial name kotlin.Int gives "age: kotlin.Int".
                // An index out of range throws.
                val index = (objArg as Number).toInt()
                val descriptor = receiver as SimpleDescriptor
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            // In cases 3, 4 and 11 to 15 the roles are reversed: the argument is the callback and
            // the receiver is the value handed to it.
            3 -> {
                (objArg as AdResultCallback).onAdResult(receiver as AdResult)
                Unit
            }
            4 -> {
                (objArg as AdResultCallback).onAdStatus(receiver as AdStatus)
                Unit
            }
            5 -> {
                // Only the annotations are replaced with an empty list, and elements already added
                // are kept.
                val builder = objArg as ClassSerialDescriptorBuilder
                builder.annotations = emptyList()
                Unit
            }
            6 -> {
                val index = (objArg as Number).toInt()
                val descriptor = receiver as GeneratedDescriptor
                // Same label format as case 2, but the element descriptor comes from
                // elementDescriptor(index) instead of a list lookup.
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).serialName
            }
            7 -> {
                val builder = objArg as ClassSerialDescriptorBuilder
                val serializer = receiver as TripleElementSerializer
                // Elements are added in the fixed order first, second, third, so they take indices
                // 0, 1 and 2.
                builder.element("first", serializer.firstSerializer.descriptor)
                builder.element("second", serializer.secondSerializer.descriptor)
                builder.element("third", serializer.thirdSerializer.descriptor)
                Unit
            }
            8 -> {
                // When the flag is true, the content view becomes GONE, the view with the fixed
                // resource ID becomes visible, and the activity footer becomes visible. When it is
                // false, the content is visible, that view is GONE, and the footer is INVISIBLE,
                // which keeps its layout space. The activity cast throws if the fragment is
                // detached or hosted by another activity type.
                val isShown = objArg as Boolean
                val fragment = receiver as Template1PageFragment
                fragment.contentView().visibility = if (!isShown) View.VISIBLE else View.GONE
                val view = fragment.requireView().findViewById<View>(2131362268)
                view.visibility = if (isShown) View.VISIBLE else View.GONE
                (fragment.activity as VslFOOnboardingActivity).footerView().visibility =
                    if (isShown) View.VISIBLE else View.INVISIBLE
                Unit
            }
            9 -> {
                // The holder is told about the state through onReady before the state is published
                // to stateFlow, so collectors see a state that onReady has already handled.
                val state = objArg as PreloadState
                val message = "state execute =>> $state"
                val holder = receiver as PreloadStateHolder
                Log.d("NativeAdPreload_STATE", holder.withKeyPrefix(message))
                holder.onReady(state)
                holder.stateFlow.update { state }
                Unit
            }
            10 -> {
                val node = objArg as JsonNode
                val encoder = receiver as TreeEncoder
                // The node is stored under the most recent tag. An empty tags list makes last()
                // throw NoSuchElementException.
                encoder.putElement(node, encoder.tags.last())
                Unit
            }
            11 -> {
                (objArg as AdEventCallback).onAdFailedToLoad(receiver as LoadAdError)
                Unit
            }
            12 -> {
                (objArg as AdEventCallback).onAdFailedToShow(receiver as AdError)
                Unit
            }
            13 -> {
                (objArg as AdEventCallback).onBannerLoaded(receiver as ViewGroup)
                Unit
            }
            14 -> {
                (objArg as AdEventCallback).onAdLoaded(receiver as InterstitialAd)
                Unit
            }
            15 -> {
                (objArg as AdEventCallback).onNativeAdLoaded(receiver as NativeAd)
                Unit
            }
            // Marks the cache as having journal errors and ignores the argument.
            16 -> {
                (receiver as JournalCache).hasJournalErrors = true
                Unit
            }
            17 -> {
                // Same visibility toggle as case 8, for the template 2 page and its onboarding
                // activity.
                val isShown = objArg as Boolean
                val fragment = receiver as Template2PageFragment
                fragment.contentView().visibility = if (!isShown) View.VISIBLE else View.GONE
                val view = fragment.requireView().findViewById<View>(2131362268)
                view.visibility = if (isShown) View.VISIBLE else View.GONE
                (fragment.activity as VslTemplate2OnboardingActivity).footerView().visibility =
                    if (isShown) View.VISIBLE else View.INVISIBLE
                Unit
            }
            // Writes a placeholder when the element is the collection itself, so rendering a
            // self-containing collection does not recurse. A null element renders as "null".
            18 -> if (objArg === receiver) "(this Collection)" else objArg.toString()
            19 -> {
                // Same visibility toggle as case 8, for the template 3 page and its onboarding
                // activity.
                val isShown = objArg as Boolean
                val fragment = receiver as Template3PageFragment
                fragment.contentView().visibility = if (!isShown) View.VISIBLE else View.GONE
                val view = fragment.requireView().findViewById<View>(2131362268)
                view.visibility = if (isShown) View.VISIBLE else View.GONE
                (fragment.activity as VslTemplate3OnboardingActivity).footerView().visibility =
                    if (isShown) View.VISIBLE else View.INVISIBLE
                Unit
            }
            20 -> {
                // Keeps an entry only when its view's transition name is among the names. A view
                // without a transition name matches only if the collection holds null. The entry
                // value must be a non-null View.
                val entry = objArg as Map.Entry<*, *>
                val names = receiver as Collection<String?>
                val value = entry.value as View
                names.contains(ViewCompat.getTransitionName(value))
            }
            21 -> {
                // A null throwable means normal completion, and require then throws
                // IllegalArgumentException unless b.isDone is true. A CancellationException leads
                // to b.cancel(true). Any other throwable is set on b, using its cause when one
                // exists, so a wrapped error reports the inner one.
                val e = objArg as Throwable?
                val job = receiver as androidx.work.m_2
                if (e == null) {
                    require(job.b.isDone)
                } else if (e is CancellationException) {
                    job.b.cancel(true)
                } else {
                    val future = job.b
                    val cause = e.cause
                    future.setException(cause ?: e)
                }
                Unit
            }
            // Passing false cancels the receiver without interrupting a task that is already
            // running, and the argument is ignored.
            22 -> {
                (receiver as CancellableFuture<*>).cancel(false)
                Unit
            }
            // Appends the argument to the receiver list, and duplicates are kept.
            23 -> {
                (receiver as ArrayList<String>).add(objArg as String)
                Unit
            }
            24 -> {
                // A failure state is published only when an error is given. The store's absolute
                // path is then removed from activeFiles under activeFilesLock in every case,
                // including success.
                val e = objArg as Throwable?
                if (e != null) {
                    (receiver as FileDataStore).stateFlow.value = FinalState(e)
                }
                val store = receiver as FileDataStore
                synchronized(FileDataStore.activeFilesLock) {
                    FileDataStore.activeFiles.remove(store.file.absolutePath)
                }
                Unit
            }
            25 -> {
                val projection = objArg as KTypeProjection
                // A null variance marks a star projection and renders as "*". Otherwise the
                // variance becomes a prefix: IN with kotlin.String gives "in kotlin.String", and
                // INVARIANT gives the bare type string.
                val variance = projection.variance
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeString = type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            // Calls the receiver as a zero-argument function and returns its result, and the
            // argument is ignored.
            26 -> (receiver as () -> Any?).invoke()
            27 -> {
                // Same visibility toggle as case 8, for the template 4 page and its onboarding
                // activity.
                val isShown = objArg as Boolean
                val fragment = receiver as Template4PageFragment
                fragment.contentView().visibility = if (!isShown) View.VISIBLE else View.GONE
                val view = fragment.requireView().findViewById<View>(2131362268)
                view.visibility = if (isShown) View.VISIBLE else View.GONE
                (fragment.activity as VslTemplate4OnboardingActivity).footerView().visibility =
                    if (isShown) View.VISIBLE else View.INVISIBLE
                Unit
            }
            // The range end is inclusive, so 1..3 applied to "kotlin" gives "otl". A range outside
            // the text throws.
            28 -> (receiver as CharSequence).substring(objArg as IntRange)
            else -> {
                (receiver as CancellableContinuation<Unit>).resume(Unit)
                Unit
            }
        }
    }
}
