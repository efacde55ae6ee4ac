/*
 * Routes callbacks from many unrelated interfaces (ad web views, menus, image loading, view
 * tracking, permissions, cached settings, media events, analytics) through one class whose
 * behaviour depends on two fields: an integer `kind` and an untyped `target`. Each constructor
 * fixes `kind` and usually `target`. Each method casts `target` to the single type it needs and
 * works on that object. So an instance only supports the methods whose cast matches what it was
 * built with, and other calls fail on the cast. A few methods also branch on `kind`: buildLoader,
 * onAdLoaded, onStateChanged and sendPayload.
 */
package app.bridge

import accessibility.ViewBinder
import adcontext.AdContext
import adload.AdEventListener
import adload.AdKey
import adsdk.ModulePlacement
import ad.view.bridge.AdParams
import adsdk.AdSessionListener
import ad.view.bridge.AdUtils
import ad.view.bridge.AdView2
import ad.view.bridge.CharsetHolder
import ad.view.bridge.InfoCollector
import adsdk.EventMessageCallback
import ad.view.bridge.TableSerializer
import adstate.AdListenerHolder
import adstate.VolumeMonitor
import app.ads2.AdManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebMessage
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import banner.AdBanner
import cache.AdCache
import checks.Preconditions
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.behavior.SwipeDismissBehavior
import common.ImageKeyHolder
import common.JsBridge
import compat.ViewUtils
import crashlytics.CrashlyticsPaths
import app.onboarding.MenuHostAdapter
import geometry.ViewInfoBuilder
import imaging.ImageRequest
import interstitial.AdCallbackB
import io.FileUtils
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream
import json.JsonUtils
import loader.AssetLoader
import loader.ByteSource
import loader.DataFetcherFactory
import loader.LoaderHook
import loader.LoaderRegistry
import loader.ModelLoader
import loader.StreamLoaderFactory
import logging.AdLogger
import logs.TrackerHolder
import app.media.MediaEventType as InteractionType
import mediasession.MediaAdSession
import app.popup.ActionListener
import app.popup.MenuBuilder
import app.popup.MenuEntry
import app.popup.MenuOpenDelay
import app.popup.MenuPresenter
import options.ImageOptions
import org.chromium.net.c_2
import org.json.JSONObject
import providers.EventReporter
import request.PermissionRequest
import requestcore.PermissionGroups
import rewards.RewardHolder
import session.TrackedView
import sources.ImageSource
import ad.view.bridge.MessageCallback
import viewtracking.ViewTracker
import visibility.ViewVisitor
import visibility.VisibilityListener
import walker.ChildViewWalker
import widget.ImageLoader
import widget.ResponseHandler

/**
 * Holds no state beyond `kind` and `target`, so every override is a thin adapter that turns the
 * interface call into a call on the target object.
 */
open class ModuleHandler : ActionListener, AdSessionListener, ViewBinder, ImageLoader, c_2, ResponseHandler, OnEventTrackingSucceededListener, OnUserEarnedRewardListener, EventReporter, AdEventListener, VisibilityListener, DataFetcherFactory, LoaderHook, ByteSource {
    /**
     * Constructors set this to 16, 20, 21 or 2, or to a caller-chosen value. The branches below
     * test for 5, 8, 19, 23 and 24, so those kinds can only come from the (delegate, i) or (i)
     * constructors.
     */
    @JvmField
    val kind: Int

    /**
     * Stays mutable after construction. Its runtime type must match the cast in whichever method
     * is called next, or that call throws ClassCastException, or NullPointerException when it is
     * null.
     */
    @JvmField
    var target: Any? = null

    /** The binding view of the (ConstraintLayout, RecyclerView) constructor: its RecyclerView. */
    val list: Any? get() = target

    /**
     * The general form: the caller supplies both the target and the kind that selects a branch in
     * the `kind`-dependent methods.
     */
    constructor(delegate: Any?, i: Int) {
        this.kind = i
        this.target = delegate
    }

    /**
     * Leaves target null, so any method that casts it to a non-null type throws
     * NullPointerException until target is assigned.
     */
    constructor(i: Int) {
        this.kind = i
    }

    /**
     * Each instance gets its own new, empty ConcurrentHashMap, so two instances built this way
     * never share that map.
     */
    constructor() {
        this.kind = 16
        this.target = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Stores the context as given, including null, inside the ImageKeyHolder along with a fixed
     * cache directory name.
     */
    constructor(context: Context?) {
        this.kind = 20

        val keyHolder = ImageKeyHolder()
        keyHolder.context = context
        keyHolder.directoryName = "image_manager_disk_cache"

        this.target = keyHolder
    }

    /**
     * The layout argument is not kept; only the RecyclerView becomes the target and is read back
     * through `list`.
     */
    constructor(layout: ConstraintLayout, recyclerView: RecyclerView) {
        this.kind = 21
        this.target = recyclerView
    }

    /**
     * If rootDir is null, java.io.File resolves the settings file name on its own, relative to the
     * process working directory.
     */
    constructor(paths: CrashlyticsPaths) {
        this.kind = 2

        val settingsFile = File(paths.rootDir as File?, "com.crashlytics.settings.json")
        this.target = settingsFile
    }

    /**
     * A null event still sends a message, just with an empty AdParams; otherwise the serialized
     * body goes under the "odt" key before the target AdView2 sends it.
     */
    override fun reportEvent(event: Any?) {
        val parser = event as TableSerializer?
        val eventBody = AdParams()
        if (parser != null) {
            val dataBody = parser.toBridgeParams()
            com.facebook.appevents.m_2.h(eventBody, "odt", dataBody)
        }
        (target as AdView2).createMessage(eventBody).send()
    }

    /**
     * Whatever view is passed, the result comes from ViewInfoBuilder.build with all four arguments
     * 0.
     */
    override fun buildViewInfo(view: View?): JSONObject {
        return ViewInfoBuilder.build(0, 0, 0, 0)
    }

    /**
     * Closes the action menu on the target host whatever the boolean argument is.
     */
    override fun onItemSelected(menu: MenuBuilder, b: Boolean) {
        (target as MenuHostAdapter).closeActionMenu(menu)
    }

    /**
     * Both AdContext fields are cast to non-null types, so a null source or options throws here
     * instead of producing a request.
     */
    override fun createPair(): Any {
        val adContext: AdContext = this.target as AdContext
        return ImageRequest(adContext.source as ImageSource, adContext.options as ImageOptions)
    }

    /**
     * A statSize of -1 marks a descriptor that is not a regular file, such as a pipe or socket.
     * The descriptor is closed before throwing so it does not leak; on success the
     * AutoCloseInputStream owns it, and closing that stream or the returned channel closes it.
     */
    @Throws(IOException::class)
    override fun d(): FileChannel {
        val pfd: ParcelFileDescriptor = this.target as ParcelFileDescriptor
        val size = pfd.statSize
        if (size == -1L) {
            pfd.close()
            throw IllegalArgumentException("Not a file: $pfd")
        }
        val fis = ParcelFileDescriptor.AutoCloseInputStream(pfd)
        return fis.channel
    }

    override fun onProgressUpdate(delta: Int, weight: Float) {
    }

    /**
     * Collects the distinct root views of all tracked views that are attached, shown and not under
     * any fully transparent ancestor. It orders those roots by ascending z and hands each one,
     * with the target as the visibility listener, to the ChildViewWalker. With no ViewTracker
     * instance the list stays empty and the walker is never called.
     */
    override fun sendTrackedViews(view: View, observer: JSONObject, listener: ViewVisitor, bool: Boolean) {
        val rootViews = ArrayList<View>()
        val instance = ViewTracker.instance
        if (instance != null) {
            val tracked = Collections.unmodifiableCollection(instance.sessions)
            // Roots are compared by reference, so two sessions inside the same window yield that
            // root once; the size is only a capacity hint.
            val seen = IdentityHashMap<View?, View?>(tracked.size * 2 + 3)
            outerLoop@ for (item in tracked) {
                val itemView = (item as TrackedView).viewRef.get() as View?
                if (itemView == null || !itemView.isAttachedToWindow || !itemView.isShown) {
                    continue
                }
                // Skip views where the view itself or any ancestor is fully transparent
                var current: View? = itemView
                // Climbs until the parent is no longer a View, for example the ViewRootImpl at the
                // top, so each ancestor's alpha is checked exactly once.
                while (current != null) {
                    if (current.alpha == 0.0f) {
                        continue@outerLoop
                    }
                    val parent = current.parent
                    current = if (parent is View) parent else null
                }

                val root = itemView.rootView
                if (root == null) continue
                if (seen.containsKey(root)) continue
                seen[root] = root

                // Keep the roots ordered by ascending z
                val rootZ = root.z
                // Insertion sort: with roots arriving at z 0, 2, 1, the third starts at idx 2,
                // steps past z 2, stops before z 0 and gives [0, 1, 2]. The strict > keeps equal-z
                // roots in arrival order.
                var idx = rootViews.size
                while (idx > 0 && rootViews[idx - 1].z > rootZ) {
                    idx--
                }
                rootViews.add(idx, root)
            }
        }

        for (root in rootViews) {
            // The cast sits inside the loop, so an empty root list never touches the target.
            val visibilityListener = this.target as VisibilityListener
            (listener as ChildViewWalker).processView(root, visibilityListener, observer)
        }
    }

    /**
     * Target must be the ContentResolver used to open the uri.
     */
    override fun openUriFetcher(uri: Uri): DataFetcher<*> {
        return com.bumptech.glide.load.data.a_2<Any>(this.target as ContentResolver, uri, 0)
    }

    /**
     * Kind 23 builds from the target AssetManager and passes this handler along. Kind 24 reuses
     * the registry's Uri-to-AssetFileDescriptor loader with the target Resources. Every other kind
     * returns a StreamLoaderFactory over this handler.
     */
    override fun buildLoader(factory: LoaderRegistry): ModelLoader {
        when (this.kind) {
            23 -> {
                val model = this.target as AssetManager
                return AssetLoader(0, model, this)
            }
            24 -> {
                val base = factory.build(Uri::class.java, AssetFileDescriptor::class.java)
                val model = this.target as Resources
                return AssetLoader(model, base)
            }
            else -> {
                return StreamLoaderFactory(this)
            }
        }
    }

    /**
     * Returns true only when the target behavior allows dismissal. The view is then shifted right
     * by its own width, e.g. 300 px for a 300 px wide view, and made fully transparent; otherwise
     * it is left untouched and false is returned.
     */
    override fun dismissView(view: View): Boolean {
        val behavior: SwipeDismissBehavior<*> = this.target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val animatorMap = ViewUtils.viewAnimators

            // SwipeDismissBehavior keeps its swipe direction private, so only the rightward
            // dismissal remains.
            val targetTranslation = view.width

            view.offsetLeftAndRight(targetTranslation)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * Builds the asset fetcher from the given AssetManager and path.
     */
    override fun openAssetFetcher(model: AssetManager, base: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.j_2<Any>(model, base, 0)
    }

    override fun onFrameChanged(delta: Int) {
    }

    override fun onStateChanged(state: Int) {
        // Kind 8 waits for a pending ad session: the controller goes on once the last one ends (6)
        if (kind == 8 && state == 6) {
            val launch = target as ad.view.bridge.ControllerState
            // Decrements before comparing: with 2 pending, the first state 6 leaves 1, the second
            // reaches 0 and calls onAllPendingDone, and any further one drops to -1 without
            // calling it again.
            if (--launch.pendingCount == 0) launch.onAllPendingDone()
        }
    }

    /**
     * Removes only the callbacks posted with this menu as token, which is how postDelayedOpen tags
     * its task.
     */
    override fun cancelPendingActions(menu: MenuBuilder, item: MenuItem) {
        (this.target as MenuPresenter).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears every pending callback on the presenter's handler, finds the menu among the entries
     * by identity, and schedules a DelayedMenuTask 200 ms later, tagged with that menu.
     */
    override fun postDelayedOpen(menu: MenuBuilder, item: MenuOpenDelay) {
        val presenter = this.target as MenuPresenter
        val handler = presenter.handler
        handler.removeCallbacksAndMessages(null)
        val entries = presenter.entries
        var idx = -1
        for (i in entries.indices) {
            if (menu === (entries[i] as MenuEntry).menu) {
                idx = i
                break
            }
        }
        // An unknown menu posts nothing, but the earlier callbacks stay cleared.
        if (idx == -1) return
        // The next entry is null when the menu is last: with 3 entries and idx 2, nextItem is
        // null.
        val nextItem = if (idx + 1 < entries.size) entries[idx + 1] as MenuEntry else null
        val task = DelayedMenuTask(this, nextItem, item, menu, 4)
        presenter.handler.postAtTime(task, menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Reports the menu as handled even when the window has no callback to notify.
     */
    override fun notifyMenuOpened(menu: MenuBuilder): Boolean {
        val host = this.target as MenuHostAdapter
        val internalCallback = host.window.callback
        if (internalCallback != null) {
            // 108 is the support action bar feature id
            internalCallback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Fills the placement's info object only while the module is not initialized. Width and height
     * are divided by display density, so 1080 px at density 3 is written as 360, and toInt drops
     * any fraction.
     */
    fun sendDeviceInfo() {
        val config = this.target as ModulePlacement
        if (!config.moduleInitialized) {
            com.facebook.appevents.i_2.e().getInfoCollector()
            val density = InfoCollector.getDisplayDensity()

            val info = config.info
            val orientation = AdUtils.currentOrientation()
            com.facebook.appevents.m_2.k(AdUtils.orientationCode(orientation), "app_orientation", info)
            com.facebook.appevents.m_2.k(AdUtils.positionX(config), "x", info)
            com.facebook.appevents.m_2.k(AdUtils.positionY(config), "y", info)
            com.facebook.appevents.m_2.k((config.currentWidth / density).toInt(), "width", info)
            com.facebook.appevents.m_2.k((config.currentHeight / density).toInt(), "height", info)
            com.facebook.appevents.m_2.g(info, "ad_session_id", config.adSessionId)
        }
    }

    /**
     * Stores the loaded ad in the cache under the key's id, replacing whatever that id held. Kind
     * 19 expects an AdCallbackB in the holder and every other kind an AdBanner, so a mismatched
     * holder throws on the cast.
     */
    override fun onAdLoaded() {
        when (this.kind) {
            19 -> {
                val listener = this.target as AdListenerHolder
                val store = listener.cache as AdCache
                val key = listener.key as AdKey
                val callback = listener.ad as AdCallbackB
                store.ads[key.id] = callback
            }
            else -> {
                val listener = this.target as AdListenerHolder
                val store = listener.cache as AdCache
                val key = listener.key as AdKey
                val callback = listener.ad as AdBanner
                store.ads[key.id] = callback
            }
        }
    }

    override fun onEventTrackingSucceeded(successResponse: AdjustEventSuccess) {
        Log.d("ElrinoAdjust", "Event success callback called!")
        Log.d("ElrinoAdjust", "Event success data: $successResponse")

        val manager = this.target as AdManager
        // Each success appends the response text plus a blank line, and the whole accumulated log
        // is pushed to the tracker, so the text passed grows with every event.
        manager.logBuilder.also { it.append(successResponse.toString()); it.append("\n\n") }
        val holder = TrackerHolder.instance
        holder.updateLog(manager.logBuilder.toString())
    }

    /**
     * Only the callback is forwarded; the RewardItem's type and amount are not passed on.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        val wrapper = this.target as RewardHolder

        wrapper.listener.onUserEarnedReward()
    }

    /**
     * Kind 5 first runs MessageCallback 28 on the target AdView2 whatever the argument. With a
     * non-null url it sets up the event channel once, and with a null url it logs a failure. Every
     * other kind POSTs the string as gzip-compressed JSON to the target URL.
     */
    fun sendPayload(eventJson2String: String?) {
        when (this.kind) {
            5 -> {
                val adView = this.target as AdView2
                MessageCallback(adView, 28).run()
                if (eventJson2String != null) {
                    // Guarded on eventChannel so repeated calls do not create or post a second
                    // channel.
                    if (adView.eventChannel == null) {
                        val channel = adView.createWebMessageChannel()
                        val responseChannel = MessageCallback(channel, 27)
                        val port0 = channel.getOrNull(0)
                        // Port 0 stays on the native side and receives the page's messages through
                        // EventMessageCallback.
                        port0?.setWebMessageCallback(EventMessageCallback(adView))
                        // Port 1 is transferred to the page in an empty-data message, restricted
                        // to the given url as target origin.
                        val postMessage = WebMessage("", arrayOf(channel.getOrNull(1)))
                        adView.postWebMessage(postMessage, Uri.parse(eventJson2String))
                        adView.eventChannel = responseChannel
                    }
                } else {
                    AdLogger.log(0, 1, "ADCWebViewModule: initializeEventMessaging failed due to url = null", true)
                }
            }

            else -> {
                var urlConnection: URLConnection? = null
                var json2ByteArrayStream: OutputStream? = null
                var dataOutputStream: DataOutputStream? = null
                try {
                    val url = this.target as URL
                    val connection = url.openConnection() as HttpURLConnection
                    urlConnection = connection
                    connection.requestMethod = "POST"
                    connection.setRequestProperty("Content-Encoding", "gzip")
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.doInput = true
                    connection.doOutput = true

                    // Closing the DataOutputStream also closes the GZIPOutputStream, which writes
                    // the gzip trailer; the body is only complete after that close.
                    json2ByteArrayStream = GZIPOutputStream(connection.outputStream)
                    dataOutputStream = DataOutputStream(json2ByteArrayStream)
                    // A null payload throws here, inside the try, so the finally block still
                    // closes the streams and disconnects.
                    val eventJsonString = eventJson2String!!
                    val bytes = eventJsonString.toByteArray(CharsetHolder.DEFAULT)
                    dataOutputStream.write(bytes)
                    dataOutputStream.close()

                    // Nulled after its close so the finally block does not close it a second time.
                    dataOutputStream = null

                    // Reading the response code sends the request and waits for the reply; the
                    // code itself is not kept.
                    connection.responseCode
                } finally {
                    dataOutputStream?.close()
                    json2ByteArrayStream?.close()
                    if (urlConnection != null) {
                        // An error status or a failed connection has no input stream: that throws
                        // here, and the connection is still released.
                        try {
                            if (urlConnection.inputStream != null) {
                                urlConnection.inputStream.close()
                            }
                        } catch (e: IOException) {
                        }
                        (urlConnection as HttpURLConnection).disconnect()
                    }
                }
            }
        }
    }

    /**
     * Sends a CLICK interaction as an "adUserInteraction" media event into the publisher's web
     * view. The session check runs first, so if it throws nothing is built or sent.
     */
    fun publishUserInteraction() {
        val interactionType = InteractionType.CLICK
        val host = this.target as MediaAdSession
        Preconditions.checkSession(host)
        val payload = JSONObject()
        JsonUtils.put(payload, "interactionType", interactionType)
        JsBridge.invoke(host.publisher.webView(), "publishMediaEvent", arrayOf<Any>("adUserInteraction", payload))
    }

    /**
     * Splits the requested permissions into special and normal sets. LinkedHashSet drops
     * duplicates but keeps request order, so ["CAMERA", "CAMERA"] gives one entry.
     */
    fun filterPermissions(vararg values: String): PermissionRequest {

        val permissions = listOf(*values)
        val normalPerms = LinkedHashSet<String>()
        val specialPerms = LinkedHashSet<String>()
        val deviceApi = Build.VERSION.SDK_INT

        // A null target throws before any permission is sorted.
        val activity = this.target as FragmentActivity?
            ?: throw NullPointerException()

        val targetSdk = activity.applicationInfo.targetSdkVersion

        for (perm in permissions) {
            if (PermissionGroups.specialPermissions.contains(perm)) {
                specialPerms.add(perm)
            } else {
                normalPerms.add(perm)
            }
        }

        if (specialPerms.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            // Background location moves to the normal set on API 29, or on API 30 when the app
            // targets below 30. For example, device 30 with target 29 moves it, while device 30
            // with target 30 keeps it special.
            val isQOnly = deviceApi == 29
            val isRApp = (deviceApi == 30) && (targetSdk < 30)

            if (isQOnly || isRApp) {
                specialPerms.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                normalPerms.add("android.permission.ACCESS_BACKGROUND_LOCATION")
            }
        }

        // Notifications move to the normal set only when both the device and the target SDK are 33
        // or higher.
        if (specialPerms.contains("android.permission.POST_NOTIFICATIONS") &&
            deviceApi >= 33 &&
            targetSdk >= 33) {
            specialPerms.remove("android.permission.POST_NOTIFICATIONS")
            normalPerms.add("android.permission.POST_NOTIFICATIONS")
        }

        // Every result set starts empty and fragment starts null, so the request carries only the
        // activity and the two sorted sets.
        val request = PermissionRequest()
        request.lightColor = -1
        request.grantedPermissions = LinkedHashSet()
        request.deniedPermissions = LinkedHashSet()
        request.permanentDeniedPermissions = LinkedHashSet()
        request.permissionsWontRequest = LinkedHashSet()
        // Allocated but never stored
        LinkedHashSet<String>()
        request.tempPermanentDeniedPermissions = LinkedHashSet()
        request.forwardPermissions = LinkedHashSet()
        request.activity = activity
        request.fragment = null
        request.normalPermissions = normalPerms
        request.specialPermissions = specialPerms
        return request
    }

    /**
     * Returns the parsed settings, or null when the file is missing, unreadable or not valid JSON.
     * A null target also ends in the catch, since `!!` throws a NullPointerException there, which
     * is logged and turned into null.
     */
    fun readCachedSettings(): JSONObject? {
        val isDebug = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)

        if (isDebug) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var stream: FileInputStream? = null
        return try {
            val cachedSettingsFile = this.target as File?
            if (cachedSettingsFile!!.exists()) {
                stream = FileInputStream(cachedSettingsFile)
                val rawSettings = FileUtils.readToString(stream)
                JSONObject(rawSettings)
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                null
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            // Runs on every path; stream is still null when the file did not exist or the cast
            // failed.
            FileUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Rejects a duration of 0 or below before the session check. The player volume is always
     * reported as 1.0, next to the current device volume.
     */
    fun publishStart(duration: Float) {
        if (duration <= 0.0f) {
            throw IllegalArgumentException("Invalid Media duration")
        }
        val host = this.target as MediaAdSession
        Preconditions.checkSession(host)
        val payload = JSONObject()
        JsonUtils.put(payload, "duration", duration)
        JsonUtils.put(payload, "mediaPlayerVolume", 1.0f)
        JsonUtils.put(payload, "deviceVolume", VolumeMonitor.getInstance().volume)
        JsBridge.invoke(host.publisher.webView(), "publishMediaEvent", arrayOf<Any>("start", payload))
    }

    fun publishVolumeChange(volume: Float) {
        // Accepts 0.0 through 1.0 inclusive, so 1.0 passes and 1.01 throws. A NaN volume fails
        // both comparisons and is passed through.
        if (volume < 0.0f || volume > 1.0f) {
            throw IllegalArgumentException("Invalid Media volume")
        }
        val host = this.target as MediaAdSession
        Preconditions.checkSession(host)
        val payload = JSONObject()
        JsonUtils.put(payload, "mediaPlayerVolume", volume)
        JsonUtils.put(payload, "deviceVolume", VolumeMonitor.getInstance().volume)
        JsBridge.invoke(host.publisher.webView(), "publishMediaEvent", arrayOf<Any>("volumeChange", payload))
    }
}
