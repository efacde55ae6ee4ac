/*
 * Adapts one object to many callback and helper interfaces: most calls cast target to the type
 * that interface needs and pass the work on to it. The kind value is fixed at construction and
 * tells some shared callbacks which target type to expect; for the Pangle ad callbacks, 12 means
 * an interstitial and any other value a rewarded ad. Several constructors build their own target,
 * such as a set, an executor, a content builder, an insets holder or an event logger, and set kind
 * to match. The general constructor takes both kind and target from the caller. A call whose
 * target has a different type fails with ClassCastException, so each handler must only be used
 * through interfaces its target supports.
 */
package app.wrapper

import activityresult.ResultCallback
import activityresult.ResultData
import adinit.InitCallback
import animatable.AnimatedValue
import android.app.UiModeManager
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.O_2
import com.facebook.appevents.g_2
import com.facebook.v_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.play_billing.zze
import com.mbridge.msdk.out.RewardInfo
import com.vungle.ads.BaseAd
import com.vungle.ads.P
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import content.ContentInfoHelper
import contentcompat.ContentInfoHolder
import coordinator.CoordinatorParams
import device.OutputDeviceConstants
import enums.EnumOrdinals
import events.EventEncoding
import events.EventPriority
import events.TransportEvent
import events.TransportSource
import frames.KeyframeEntry
import imageheader.ByteReader
import imageheader.EndOfStreamException
import inject.InstanceProvider
import java.io.InputStream
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import keyframes.KeyframeAnimation
import keyframes.PathAnimation
import keyframes.PointAnimation
import labels.DisplayNames
import logging.ErrorLogger
import menu.MenuCallback
import menu.MenuModel
import navbar.NavigationBar
import navgraph.GraphSearch
import navigation.ActivityDestination
import navigation.Destination
import navigation.DestinationGraph
import navigation.NavigationController
import navigation.NavigationOptions
import navui.NavControllerListener
import org.json.JSONException
import org.json.JSONObject
import pangle.PangleInterstitialAd
import pangle.PangleRewardedAd
import profiles.InstallDiagnostics
import registry.SessionRegistry
import rewards.RewardBridge
import session.TrackedSession
import sessionevents.SessionEvent
import sessions.SessionEncoder
import text.StringConcat
import threads.NamedThreadFactory
import transportruntime.TransportRuntimeFactory
import util.Destinations
import util.UiModeHolder
import values.ValueSupplier
import viewcompat.ContentBuilder
import viewcompat.ContentInfoWrapper
import viewcompat.InsetsControllerHolder
import viewcompat.InsetsImpl
import viewcompat.InsetsListener
import viewcompat.ViewCompatState
import viewcompat.WindowInsetsWrapper
import viewstate.StatusSwitchMap
import viewstate.ViewStateJson
import viewtree.ViewNodeProcessor
import viewtree.ViewTreeWalker
import walkers.RootViewWalker
import wrappers.ValueWrapper

class ProxyHandler :
    MenuCallback,
    ByteReader,
    OnUserEarnedRewardListener,
    ValueSupplier,
    InstallDiagnostics,
    InsetsListener,
    RewardItem,
    PAGInterstitialAdInteractionListener,
    PAGRewardedAdInteractionListener,
    P,
    ContentBuilder,
    InitCallback,
    AnimatedValue,
    ViewNodeProcessor,
    ResultCallback {

    // Selects which of the wrapped behaviours a shared callback uses
    @JvmField
    val kind: Int

    // The object this handler delegates to; its type depends on kind
    @JvmField
    var target: Any? = null

    /**
     * Sets only kind, so target stays null until it is assigned; any call that casts target before
     * then fails.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Builds a view-state JSON object whose noOutputDevice entry comes from the current UI mode; a
     * UiModeManager that is null leaves outputStatus at 2.
     */
    override fun createAudioStatus(view: View?): JSONObject {
        var noOutputDevice = false
        val status = ViewStateJson.create(0, 0, 0, 0)
        val uiModeManager: UiModeManager? = UiModeHolder.uiModeManager
        var outputStatus = 2
        if (uiModeManager != null) {
            val modeType = uiModeManager.currentModeType
            // Only mode type 4 replaces the default status with
            // OutputDeviceConstants.tvModeStatus; every other mode type keeps 2.
            if (modeType != 1 && modeType == 4) {
                outputStatus = OutputDeviceConstants.tvModeStatus
            }
        }
        // The status is turned into an ordinal and looked up in StatusSwitchMap; only a mapped
        // value of 1 marks the output device as missing.
        when (StatusSwitchMap.values[EnumOrdinals.ordinal(outputStatus)]) {
            1 -> noOutputDevice = true
            else -> {}
        }
        // If put fails, the error is logged and the object is still returned without the
        // noOutputDevice entry.
        try {
            status.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            ErrorLogger.error("Error with setting output device status", e)
        }
        return status
    }

    /**
     * Handles the result of the external offer dialog: it reads a billing response code from the
     * returned intent, forwards it with the intent's extras, and always finishes the billing
     * activity.
     */
    override fun onOfferDialogResult(result: Any?) {
        val offerDialogResult = result as ResultData
        val realBillingActivity = target as ProxyBillingActivityV2
        val data = offerDialogResult.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val resultReceiver = realBillingActivity.f
        // The response is sent before the outcome is checked, so a receiver hears about a failed
        // or cancelled dialog as well.
        resultReceiver?.send(responseCode, data?.extras)
        val resultCode = offerDialogResult.resultCode
        // Any resultCode other than -1, or any responseCode other than 0, is only logged here; the
        // activity still finishes below.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode,
            )
        }

        realBillingActivity.finish()
    }

    /**
     * Builds the ContentInfo from the builder held in target and wraps it twice for the compat
     * API.
     */
    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(ContentInfoHolder((target as ContentInfo.Builder).build()))
    }

    @Suppress("UNCHECKED_CAST")
    override fun collectAndReportRootViews(
        view: View?,
        data: JSONObject?,
        walker: ViewTreeWalker?,
        isLeafElement: Boolean,
        isLastChildElement: Boolean
    ) {
        // Collects the distinct top-level root views of tracked sessions, sorted by elevation, and
        // walks each one with the target processor; when SessionRegistry has no instance, nothing
        // is walked.
        val rootViews = ArrayList<View>()
        val tracker = SessionRegistry.instance
        if (tracker != null) {
            val rootViewInfos = Collections.unmodifiableCollection(tracker.sessions)
            // Identity-keyed, so the same window root reached from several sessions is added only
            // once, even if its equals is overridden.
            val rootViewsAlphaDirty = IdentityHashMap<View, View>(rootViewInfos.size * 2 + 3)

            sessionLoop@ for (rootViewInfo in rootViewInfos as Collection<TrackedSession>) {
                val rootView = rootViewInfo.viewRef.get() as View?
                if (rootView != null && rootView.isAttachedToWindow && rootView.isShown) {
                    // A fully transparent view or ancestor hides this view
                    var p: View? = rootView
                    // Walks up through the View parents, and a zero alpha anywhere on the way
                    // skips this session entirely; a parent that is not a View ends the walk.
                    while (p != null) {
                        if (p.alpha == 0.0f) {
                            continue@sessionLoop
                        }
                        val parent = p.parent
                        p = if (parent is View) parent else null
                    }

                    val topRootView: View? = rootView.rootView
                    if (topRootView != null && !rootViewsAlphaDirty.containsKey(topRootView)) {
                        rootViewsAlphaDirty[topRootView] = topRootView

                        // Keep the list ordered by elevation
                        val currentElevation: Float = topRootView.z
                        // Insertion sort from the end keeps z ascending and puts equal z after
                        // existing views. Example: z values [0, 2, 5] and a new z of 3 gives index
                        // 3, then 2, and stops at the view with z 2, so the result is [0, 2, 3,
                        // 5].
                        var index: Int = rootViews.size
                        while (index > 0 && rootViews[index - 1].z > currentElevation) {
                            index--
                        }

                        rootViews.add(index, topRootView)
                    }
                }
            }
        }

        // Lower roots are walked first, so higher windows are reported later; walker must be a
        // RootViewWalker or the cast throws.
        for (rootView in rootViews) {
            val processor = target as ViewNodeProcessor
            (walker as RootViewWalker).walkViewHierarchy(
                rootView,
                processor,
                data,
                isLastChildElement,
            )
        }
    }

    /**
     * Big-endian: the first byte read is the high byte. Example: bytes 0x12 then 0x34 give 0x1234,
     * which is 4660. End of stream in either read throws EndOfStreamException.
     */
    override fun readUShort(): Int {
        return (this.readByte().toInt() shl 8 or this.readByte().toInt())
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Navigates the NavigationBar's controller to the menu item's destination with chosen
     * animations and pop behaviour, and reports whether the destination was reached.
     */
    override fun navigateToMenuItem(
        navigationView: MenuModel,
        item: MenuItem
    ): Boolean {
        val navigationBar = target as NavigationBar
        val selectedListener = navigationBar.selectedListener
        val handled = false
        // With no listener, a failed navigate or another destination reached, false is returned.
        if (selectedListener != null) {
            val navController =
                (selectedListener as NavControllerListener).navController as NavigationController
            // Throws NullPointerException if the controller has no current destination, or if that
            // destination has no parent graph.
            val currentDestination = navController.currentDestination()!!
            val parentGraph = currentDestination.parent!!
            val enterAnim: Int
            val exitAnim: Int
            val popEnterAnim: Int
            val popExitAnim: Int
            // The animation resource set depends on whether the item's id resolves to an
            // ActivityDestination in the current parent graph.
            if (parentGraph.findNode(item.itemId, parentGraph, false) is ActivityDestination) {
                enterAnim = 2130772017
                exitAnim = 2130772018
                popEnterAnim = 2130772019
                popExitAnim = 2130772020
            } else {
                enterAnim = 2130837538
                exitAnim = 2130837539
                popEnterAnim = 2130837540
                popExitAnim = 2130837541
            }
            val popUpTo: Int
            val popUpToSaveState: Boolean
            // When neither bit of 0x30000 is set in the item's order, navigation pops back to the
            // graph's start destination and saves its state. Otherwise popUpTo is -1 and nothing
            // is saved.
            if ((item.order and 0x30000) == 0) {
                val graphFlag = DestinationGraph.companionFlag
                popUpTo = GraphSearch.findStartDestination(navController.graph()).id
                popUpToSaveState = true
            } else {
                popUpTo = -1
                popUpToSaveState = false
            }
            val options = NavigationOptions(
                true,
                true,
                popUpTo,
                false,
                popUpToSaveState,
                enterAnim,
                exitAnim,
                popEnterAnim,
                popExitAnim,
            )
            try {
                navController.navigate(item.itemId, options)
                val newDestination = navController.currentDestination()
                // Success needs both a navigate that does not throw and a resulting destination
                // that matches the item id.
                if (newDestination != null && Destinations.matchDestination(newDestination, item.itemId)) {
                    return true
                }
            } catch (e: IllegalArgumentException) {
                val destinationFlag = Destination.companionFlag
                Log.i(
                    "NavigationUI",
                    StringConcat.concat(
                        "Ignoring onNavDestinationSelected for MenuItem ",
                        DisplayNames.displayName(item.itemId, navController.context),
                        " as it cannot be found from the current destination "
                    ).append(navController.currentDestination()).toString(),
                    e
                )
            }
        }
        return handled
    }

    /**
     * Maps a profile install result code to its name, logs it and records the code on the
     * ProfileInstallReceiver held in target.
     */
    override fun reportInstallResult(resultCode: Int, throwable: Any?) {
        val result: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            // Code 9 and any code outside this list get an empty message.
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (resultCode) {
            // Only codes 6, 7 and 8 are logged as errors with the throwable; all other codes are
            // logged at debug level, and the throwable is dropped.
            6, 7, 8 -> Log.e(
                "ProfileInstaller",
                result,
                throwable as Throwable?
            )

            else -> Log.d("ProfileInstaller", result)
        }

        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun get(): Any? = target

    /**
     * Parses the Mintegral reward amount string; any failure, such as a non-numeric string like
     * "abc" or a null value, is logged and gives 0.
     */
    override fun getAmount(): Int {
        try {
            return Integer.parseInt((target as RewardInfo).rewardAmount)
        } catch (e: Exception) {
            Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e)
        }
        return 0
    }

    override fun getType(): String {
        return (target as RewardInfo).rewardName
    }

    override fun setContentUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Reports the adapter's initialization failure to the mediation callback, using the AdError's
     * string form as the message.
     */
    override fun onInitFailed(adError: AdError) {
        (target as InitializationCompleteCallback).onInitializationFailed(adError.toString())
    }

    /**
     * Reads until int bytes are in byteArray or the stream ends, and returns how many were read.
     * Example: with int 10 and reads of 4, 3 and then -1, it returns 7.
     */
    override fun readFully(int: Int, byteArray: ByteArray?): Int {
        var total: Int = 0
        var read: Int = 0
        while (total < int) {
            read = (target as InputStream).read(
                byteArray,
                total,
                int - total
            )
            if (read == -1) {
                break
            }
            total += read
        }

        // Throws only when end of stream comes before any byte is read; an int of 0 skips the loop
        // and returns 0.
        if (total == 0 && read == -1) {
            throw EndOfStreamException()
        }

        return total
    }

    override fun setContentFlags(flags: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * Returns one unsigned byte in 0..255 as a Short, or throws EndOfStreamException at the end of
     * the stream.
     */
    override fun readByte(): Short {
        val data: Int = (target as InputStream).read()
        if (data == -1) {
            throw EndOfStreamException()
        }
        return data.toShort()
    }

    /**
     * Applies window insets to the CoordinatorLayout in target and returns the same insets it
     * received.
     */
    override fun applyWindowInsets(
        v: View?,
        insets: WindowInsetsWrapper
    ): WindowInsetsWrapper {
        val layout: CoordinatorLayout = target as CoordinatorLayout
        // The work is done only when the insets differ from the last ones stored for this layout,
        // so repeated equal insets skip both the child scan and the relayout.
        if (!Objects.equals(ViewCompatState.lastInsets[layout], insets)) {
            ViewCompatState.lastInsets[layout] = insets
            // The layout's own draw-status-bar flag is private; the decision below is all that stays.
            val drawStatusBarBackground: Boolean = insets.getTopInset() > 0

            // The layout draws if there is a top inset to paint behind or it has a background;
            // otherwise drawing is skipped.
            layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)

            val insetsImpl: InsetsImpl = insets.impl
            // Insets that are already consumed are not offered to the children, but the layout is
            // still re-laid out below.
            if (!insetsImpl.isConsumed()) {
                val childCount: Int = layout.childCount
                var k = 0

                while (k < childCount) {
                    val child: View = layout.getChildAt(k)

                    val viewMap = ViewCompatState.viewMap
                    // A child that fits system windows hands the insets to its behavior first
                    // (only CoordinatorParams carry one); the scan ends at the first behavior
                    // that consumes them.
                    if (child.fitsSystemWindows && (child.layoutParams as? CoordinatorParams)?.behavior?.applyWindowInsets(child, insets)?.impl?.isConsumed() == true) {
                        break
                    }
                    k++
                }
            }

            layout.requestLayout()
        }
        return insets
    }

    /**
     * Chooses the animation by the first keyframe: a static first entry gives a PointAnimation,
     * anything else a PathAnimation. An empty list throws IndexOutOfBoundsException.
     */
    override fun buildItemList(): KeyframeAnimation {
        val items: List<*> = target as List<*>
        if ((items[0] as KeyframeEntry).isStatic()) {
            return PointAnimation(items, 1)
        }
        return PathAnimation(items)
    }

    override fun onMenuOpened(navigationView: MenuModel) {}

    /**
     * For kind 12 the target is a PangleInterstitialAd, otherwise a PangleRewardedAd; with no
     * adCallback the click is dropped.
     */
    override fun onAdClicked() {
        when (kind) {
            12 -> {
                val adCallback = (target as PangleInterstitialAd).adCallback
                if (adCallback != null) {
                    adCallback.reportAdClicked()
                }
            }
            else -> {
                val adCallback = (target as PangleRewardedAd).adCallback
                if (adCallback != null) {
                    adCallback.reportAdClicked()
                }
            }
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            12 -> {
                val adCallback = (target as PangleInterstitialAd).adCallback
                if (adCallback != null) {
                    adCallback.onAdClosed()
                }
            }
            else -> {
                val adCallback = (target as PangleRewardedAd).adCallback
                if (adCallback != null) {
                    adCallback.onAdClosed()
                }
            }
        }
    }

    override fun onAdEnd(vungleAdInstance: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter)
        }
    }

    /**
     * Converts the Vungle error to an AdError and logs it before passing it on, so the failure is
     * logged even when nothing is listening.
     */
    override fun onAdFailedToLoad(vungleAdInstance: BaseAd, adError: VungleError) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, error)
        }
    }

    /**
     * A play failure is only logged; no mediation callback is notified.
     */
    override fun onAdFailedToPlay(vungleAdInstance: BaseAd, adError: VungleError) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    override fun onAdImpression(vungleAdInstance: BaseAd) {}

    override fun onAdLeftApplication(vungleAdInstance: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(vungleAdInstance: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter)
        }
    }

    /**
     * Reports the ad as opened and then records an impression, in that order, and only when an
     * adCallback exists.
     */
    override fun onAdShowed() {
        when (kind) {
            12 -> {
                val interstitialAd = target as PangleInterstitialAd
                val adCallback = interstitialAd.adCallback
                if (adCallback != null) {
                    adCallback.onAdOpened()
                    interstitialAd.adCallback.reportAdImpression()
                }
            }
            else -> {
                val rewardedAd = target as PangleRewardedAd
                val adCallback = rewardedAd.adCallback
                if (adCallback != null) {
                    adCallback.onAdOpened()
                    rewardedAd.adCallback.reportAdImpression()
                }
            }
        }
    }

    override fun onAdStart(vungleAdInstance: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter)
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardBridge).listener.onUserEarnedReward()
    }

    /**
     * Builds an AdError from the code and message and only logs it; no listener is told that the
     * reward failed.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        val error: AdError = g_2.j(code, "Failed to reward user: $message")
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    override fun getList(): MutableList<*> {
        return target as MutableList<*>
    }

    override fun hasSingleItem(): Boolean {
        val items: List<*> = target as List<*>
        // True only for exactly one entry that is also static; an empty list returns false without
        // reading an element.
        return items.size == 1 && (items[0] as KeyframeEntry).isStatic()
    }

    /**
     * Sends the session event through the transport named FIREBASE_APPQUALITY_SESSION with JSON
     * encoding at default priority, using this handler inside the encoder. Target must provide a
     * TransportRuntimeFactory.
     */
    fun sendSessionEvent(sessionEvent: SessionEvent?) {
        val transportSource = (target as InstanceProvider).get() as TransportSource
        val encoding = EventEncoding("json")
        val encoder = SessionEncoder(this, 3)
        (transportSource as TransportRuntimeFactory).getTransport(
            "FIREBASE_APPQUALITY_SESSION",
            encoding,
            encoder
        ).schedule(TransportEvent(sessionEvent, EventPriority.DEFAULT, null), ProxyCallback(21))
    }

    fun logFacebookEvent(bundle: Bundle?, logEventName: String?) {
        val sdk = v_2.a_5

        // The event is logged only when this check passes; otherwise the call does nothing.
        if (O_2.c()) {
            (target as com.facebook.appevents.k).f(bundle, logEventName)
        }
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

    /**
     * Skips up to n bytes and returns how many were skipped. When skip makes no progress it reads
     * single bytes instead. Example: for n 3, if skip returns 0 three times, three reads each take
     * one byte and the result is 3. End of stream returns the count so far, and n of 0 or less
     * returns 0.
     */
    override fun skip(n: Long): Long {
        if (n <= 0) {
            return 0
        }

        var remaining: Long = n
        while (remaining > 0) {
            val skipped: Long = (target as InputStream).skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else {
                val byteRead: Int = (target as InputStream).read()
                if (byteRead == -1) {
                    break
                }
                remaining--
            }
        }
        return n - remaining
    }

    /**
     * General form: the caller supplies both the target and the kind that matches it.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(state: androidx.lifecycle.I_2) {
        kind = 26
        // Copies the state's map into a new HashMap and wraps it as unmodifiable, so later changes
        // to the source map do not show through.
        target = Collections.unmodifiableMap(HashMap(state.a))
    }

    override fun onUserEarnedReward(pangleRewardItem: PAGRewardItem?) {
        val adapterRewardItem = ValueWrapper(pangleRewardItem, 8)
        val adCallback = (target as PangleRewardedAd).adCallback
        if (adCallback != null) {
            adCallback.onUserEarnedReward(adapterRewardItem)
        }
    }

    override fun onInitSucceeded() {
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onAdClicked(vungleAdInstance: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter)
        }
    }

    constructor(context: Context) {
        kind = 27
        target = com.facebook.appevents.k(context, null)
    }

    /**
     * Same as the Context-only form, which passes null in place of applicationId; both use kind
     * 27.
     */
    constructor(context: Context, applicationId: String?) {
        kind = 27
        target = com.facebook.appevents.k(context, applicationId)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 14 keeps insertion order with a LinkedHashSet; every other kind gets an unordered
        // HashSet.
        target = when (kind) {
            14 -> LinkedHashSet<Any?>()
            else -> HashSet<Any?>()
        }
    }

    constructor(view: View) {
        kind = 17
        // On API 30 and above the holder keeps the view so it can work with its insets controller;
        // older versions only wrap the view.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsControllerHolder(view, 11)
            controller.view = view
            target = controller
        } else {
            target = ValueWrapper(view, 11)
        }
    }

    constructor(insetsController: WindowInsetsController) {
        kind = 17
        val controller = InsetsControllerHolder(null, 11)
        controller.insetsController = insetsController
        target = controller
    }

    /**
     * Behaves like a cached pool: there are no core threads, the thread count has no practical
     * limit, and idle threads end after 60 seconds. The SynchronousQueue hands each task directly
     * to a thread, so a new thread starts whenever none is idle.
     */
    constructor(threadFactory: NamedThreadFactory) {
        kind = 11
        target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    /**
     * Starts a ContentInfo builder for the clip and source; the setters above then fill it in and
     * build() produces the result.
     */
    constructor(clip: ClipData, source: Int) {
        kind = 16
        target = ContentInfoHelper.newBuilder(clip, source)
    }

    companion object {
        /**
         * Volatile, so a handler assigned on one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: ProxyHandler? = null
    }
}
