/*
 * Implements many callback, factory and encoder interfaces in one class, where a kind number picks
 * the target object it wraps and how some methods use it. Most overrides cast target to the type
 * they expect, so calling a method on an instance built with a non-matching target throws
 * ClassCastException. The int constructor builds its own target through initialTarget, the
 * AdParams constructor wraps a payload with kind 2, and the view constructor keeps the
 * RecyclerView with kind 10. Methods that ignore kind, such as onMessage and writeStreamToFile,
 * depend on the caller having created the instance with a matching target.
 */
package ad.view.bridge

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.popup.MenuBuilder
import app.popup.MenuUpdateListener
import app.ads.support.ClientHandler
import app.bridge.ModuleHandler
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import logging.AdLogger
import ads.AdEventListener
import ads.AdKey
import encoding.EncodeOptions
import encoding.StreamEncoder
import adcache.AdCache
import adformats.CachedAd
import adholder.AdListenerHolder
import banner.BannerAd
import rewarded.RewardedAdHolder
import json.JsonFormat
import json.JsonSerializer
import pool.ArrayPool
import helpers.UuidList
import model.ByteSource
import model.DataFetcher
import model.DataFetcherFactory
import model.DelegatingLoader
import model.LoaderDelegate
import model.LoaderRegistry
import model.StreamLoaderFactory
import stream.UrlStreamLoader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.math.BigInteger
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * target is the only state and is never reassigned; among the methods, only onAdLoaded,
 * createFetcher and toString read kind.
 */
class MultiDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Callback, org.chromium.net.c_2, MenuUpdateListener, AdEventListener, OnUserEarnedRewardListener, DataFetcherFactory, StreamEncoder, ByteSource {

    /**
     * layout is ignored; only the RecyclerView is kept, as target with kind 10.
     */
    constructor(layout: ConstraintLayout?, list: RecyclerView?) : this(list, 10)

    // The list a fragment binds through this holder (kind 10)
    val list: Any? get() = target

    /**
     * initialTarget runs before the primary constructor, so for kind 11 the application context
     * must already be set.
     */
    constructor(i: Int) : this(initialTarget(i), i)

    /**
     * A null argument is replaced by a new empty AdParams; otherwise its payload child becomes the
     * target. The current time, formatted by TimeFormats.dateFormat, is then passed to m_2.g with
     * the heartbeatLastTimestamp key.
     */
    constructor(v: AdParams?) : this(if (v != null) v.optObject("payload") else AdParams(), 2) {
        com.facebook.appevents.m_2.g(target as AdParams?, "heartbeatLastTimestamp", TimeFormats.dateFormat.format(Date()))
    }

    override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem?): Boolean {
        // Kind 4 forwarded the item to the toolbar's menu host through private fields of
        // appcompat's ActionMenuView and Toolbar, which have no public counterpart.
        return false
    }

    override fun onMenuUpdated(menu: MenuBuilder?) {
        // The menu callback of ActionMenuView and the menu providers of Toolbar are private in
        // appcompat, with no public way to pass the update on.
    }

    /**
     * Only the earned signal is forwarded; the RewardItem's type and amount are not passed on.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardedAdHolder).listener.onUserEarnedReward()
    }

    /**
     * The downloaded controller file is checked against expectedSha1 before sessions are started
     * or drained; if the context is null, the file is absent or the digest differs, and
     * allowUnverifiedController is false, a new download is requested instead.
     */
    override fun onMessage(task: RequestTask?, message: AdMessage?, map: Map<*, *>?) {
        val au = target as ControllerState
        val c = au.expectedSha1
        val context: Context? = com.facebook.appevents.i_2.a_5
        val ch = if (context != null) {
            val ch0 = File(context.filesDir.absolutePath + "/adc3/7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5")
            ch0.exists() && controllerMatches(ch0, c)
        } else false
        if (ch || AdController.allowUnverifiedController) {
            // Starting is posted, not awaited, so the following check reads both flags as they
            // stand at this moment.
            if (!au.loaded && !au.active)
                AdUtils.post(ControllerStarter(au, 3))
            if (au.loaded && au.active) {
                // pendingCount is reset here and then raised once for each session in state 5 and
                // once for each ad view.
                au.pendingCount = 0
                for (m in (au.sessionManager.sessions as ConcurrentHashMap<*, *>).values) {
                    m as AdSession
                    if (m.state == 5) {
                        au.pendingCount++
                        val zp = ModuleHandler(au, 8)
                        // The state is read again under the session's lock: if it has already
                        // reached 6, no listener is stored and the count is taken back at once,
                        // calling onAllPendingDone when it falls to zero; otherwise the listener
                        // is kept on the session.
                        val ua = synchronized(m) {
                            if (m.state == 6) true else { m.pendingListener = zp; false }
                        }
                        if (ua && --au.pendingCount == 0) { au.onAllPendingDone() }
                    }
                }
                for (g in (au.sessionManager.adViews as Map<*, *>).values) {
                    g as AdViewContainer
                    au.pendingCount++
                    val zpl = ClientHandler(au, 5)
                    g.setOnDestroyListenerOrCall(zpl)
                }
                // Covers the case with no counted sessions or views, so the completion call still
                // happens.
                if (au.pendingCount == 0) au.onAllPendingDone()
            }
        } else {
            com.facebook.appevents.i_2.e().getLog().log(0, 1, "Downloaded controller sha1 does not match, retrying.", false)
            au.retryDownload()
        }
    }

    override fun onAdLoaded() {
        // Both branches put the loaded ad into the cache's ads map under the key's id; kind 7
        // casts it to CachedAd and every other kind to BannerAd, so an ad of the other type
        // throws.
        when (kind) {
            7 -> {
                (target as AdListenerHolder).let {
                    (it.cache as AdCache).ads.put((it.key as AdKey).id, it.ad as CachedAd)
                }
            }
            else -> {
                (target as AdListenerHolder).let {
                    (it.cache as AdCache).ads.put((it.key as AdKey).id, it.ad as BannerAd)
                }
            }
        }
    }

    override fun openContentUri(uri: Uri?): com.bumptech.glide.load.data.e_2<*> {
        // uri must not be null; the !! throws otherwise.
        return com.bumptech.glide.load.data.a_2<Any>(target as ContentResolver, uri!!, 1)
    }

    override fun createFetcher(registry: LoaderRegistry?): DataFetcher<*> {
        // Kind 15 passes this instance to StreamLoaderFactory, kind 13 wraps the LoaderDelegate
        // that initialTarget builds, and any other kind needs a ClientHandler target, such as the
        // one built for kind 16.
        return when (kind) {
            13 -> { DelegatingLoader(target as LoaderDelegate, 1) }
            15 -> { StreamLoaderFactory(this) }
            else -> { UrlStreamLoader(target as ClientHandler) }
        }
    }

    override fun writeStreamToFile(o: Any?, file: File?, options: EncodeOptions?): Boolean {
        val data = o as InputStream
        val arrayPool = target as ArrayPool
        // A 64 KiB buffer is borrowed from the pool and handed back in finally, whether or not the
        // copy succeeds.
        val bytes = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var read: Int
            // Copies until read returns -1; the input stream is left open for its owner to close.
            while (data.read(bytes).also { read = it } != -1) {
                os.write(bytes, 0, read)
            }
            os.close()
            // success becomes true only if the whole copy and close finish without IOException; on
            // failure a debug message is logged when that tag is loggable, and false is returned.
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            arrayPool.put(bytes)
        }
        return success
    }

    /**
     * When moduleInitialized is false, every session not in state 4, 5 or 6 is turned into an
     * AdParams holding its session, ad, zone and request ids, and the list is passed to m_2.f with
     * the controller info under ads_to_restore.
     */
    fun restoreAdSessions() {
        val c = target as AdController
        if (!c.moduleInitialized) {
            // Build ads to restore
            val adsToRestore = UuidList(29)
            val manager = com.facebook.appevents.i_2.e().adViewRegistry
            val pending = ArrayList<AdSession>()
            for (m in (manager.sessions as ConcurrentHashMap<*, *>).values) {
                m as AdSession
                val state = m.state
                if (state != 4 && state != 5 && state != 6) {
                    pending.add(m)
                }
            }
            for (m in pending) {
                val params = AdParams()
                com.facebook.appevents.m_2.g(params, "ad_session_id", m.sessionId)
                com.facebook.appevents.m_2.g(params, "ad_id", m.adId ?: "")
                com.facebook.appevents.m_2.g(params, "zone_id", m.zoneId)
                com.facebook.appevents.m_2.g(params, "ad_request_id", m.requestId)
                adsToRestore.put(params)
            }
            com.facebook.appevents.m_2.f(c.info, "ads_to_restore", adsToRestore)
        }
    }

    @Throws(FileNotFoundException::class)
    fun d(): FileChannel {
        return FileInputStream(target as File).channel
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 2 prints the wrapped AdParams; other kinds fall back to the default Any
            // text.
            2 -> (target as AdParams).toString()
            else -> super.toString()
        }
    }

    fun toJson(o: Any?): String {
        val sw = StringWriter()
        try {
            val format = (target as JsonFormat)
            // A new serializer is built on each call from the JsonFormat target's settings; finish
            // and flush run before the writer's text is read, and any IOException is dropped, so
            // the result holds only what was written before the failure.
            val serializer = JsonSerializer(sw, format.writerConfig, format.writerFlags, format.writerStyle, format.writerOptions)
            serializer.write(o)
            serializer.finish()
            serializer.out.flush()
        } catch (e: IOException) {
            // Do nothing
        }
        return sw.toString()
    }

    // Compares the file's SHA-1 digest, as zero-padded hex, with the expected value
    private fun controllerMatches(file: File, expected: String): Boolean {
        val digest: MessageDigest
        try {
            digest = MessageDigest.getInstance("SHA1")
        } catch (e: NoSuchAlgorithmException) {
            AdLogger.log(0, 0, "Exception while getting Digest", true)
            return false
        }
        val fis: FileInputStream
        try {
            fis = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            AdLogger.log(0, 0, "Exception while getting FileInputStream", true)
            return false
        }
        val buffer = ByteArray(8192)
        var read: Int
        try {
            read = fis.read(buffer)
            while (read > 0) {
                digest.update(buffer, 0, read)
                read = fis.read(buffer)
            }
            // BigInteger drops leading zeros and writes lowercase hex, so a digest starting with a
            // zero byte yields fewer than 40 digits. For example, 38 digits get two leading spaces
            // from %40s, which the replace turns into 00, and expected must use lowercase to
            // match.
            val output: String = BigInteger(1, digest.digest()).toString(16)
            val paddedHex: String = String.format("%40s", output)
            return expected == paddedHex.replace(' ', '0')
        } catch (e: IOException) {
            // A read failure is rethrown unchecked, and onMessage does not catch it.
            throw RuntimeException("Unable to process file for MD5", e)
        } finally {
            try {
                fis.close()
            } catch (e: IOException) {
                AdLogger.log(0, 0, "Exception on closing MD5 input stream", true)
            }
        }
    }

    companion object {
        @JvmField
        var instance: MultiDispatcher? = null

        /**
         * Builds the target for the int constructor: kind 11 gives an editor for the my_preferance
         * preferences, 13 a LoaderDelegate, 16 a ClientHandler, and any other kind an empty
         * ArrayDeque.
         */
        private fun initialTarget(i: Int): Any {
            return when (i) {
                11 -> {
                    // The application context is read while holding the lock on MyApplication's
                    // class, and the !! throws if it is still null.
                    val context: Context? = synchronized(MyApplication::class.java) { MyApplication.appContext }
                    val prefs: SharedPreferences = context!!.getSharedPreferences("my_preferance", Context.MODE_PRIVATE)
                    val editor: SharedPreferences.Editor = prefs.edit()
                    editor
                }
                13 -> LoaderDelegate(7)
                16 -> ClientHandler(19)
                else -> ArrayDeque<Any>()
            }
        }
    }
}
