/*
 * Runs once per process to set up app-wide state before any activity. onCreate publishes the
 * application and preference holders in companion fields, starts Mobile Ads and Firebase, and sets
 * remote-config defaults. It configures the ad SDK manager with Adjust attribution, then checks
 * the ad API key by RSA-decrypting it and comparing its dash-separated parts with a fixed prefix
 * and the package name. An empty or non-matching key throws out of onCreate, so the flush
 * receiver, ad loading, app-open ads and first-open setup run only after the check passes. Last,
 * startupCoroutine is launched on the IO dispatcher without being awaited.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application

import adconfig.AdConfigManager
import adconfig.ScheduledTask
import adsdk.AdLifecycleCallbacks
import app.ads2.AdManager as AdSdkManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.util.Base64
import android.util.Log
import appinit.AppInitializer
import attribution.AdjustSettings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.adjust.sdk.LogLevel
import com.bumptech.glide.c_2
import com.facebook.appevents.m_2
import com.facebook.internal.d_2
import com.facebook.o_2
import com.facebook.v_2
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.h_2
import com.google.gson.j_2
import app.config.AdConfig
import events.FlushHandler
import config.FeatureKeys
import app.ads.AppOpenManager
import app.ads.InterstitialAdManager
import listeners.EventFailureLogger
import prefs.AppPrefsHolder
import registry.AdRegistry
import app.model.AdResult
import services.ServiceKeys
import prefs.SessionPrefs
import app.startup2.startupCoroutine
import app.config.TrackerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import trackers.EventTrackedListener
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

class MyApplication : Application() {

    /**
     * These fields are null until onCreate assigns them, so code running before the application
     * starts must not rely on them.
     */
    companion object {
        var isDebugBuild: Boolean = false

        var instance: MyApplication? = null
        var prefsHelper: AppPrefsHolder? = null
        var appContext: Context? = null

        var remoteConfig: AdResult?=null

        /** The interstitial loaded for the next screen (also read as interstitialAd, loadedAd, adConfig). */
        var currentAd: AdResult? = null
        var interstitialAd: AdResult?
            get() = currentAd
            set(value) { currentAd = value }
        var loadedAd: AdResult?
            get() = currentAd
            set(value) { currentAd = value }
        var adConfig: AdResult?
            get() = currentAd
            set(value) { currentAd = value }

        /** The app's own preferences (also read as preferences). */
        val appPrefs: AppPrefsHolder?
            get() = prefsHelper
        val preferences: AppPrefsHolder?
            get() = prefsHelper

        /** Language rows show the check icon (true) or the flag frame (false). */
        var showSelectionCheck: Boolean = true
    }

    override fun onCreate() {
        super.onCreate()
        // instance must be set before the holder is built, because the constructor call below
        // dereferences it with !!.
        instance = this
        appContext = applicationContext

        if (AppPrefsHolder.instance == null) {
            AppPrefsHolder.instance = AppPrefsHolder(instance!!)
        }
        // prefsHelper points at the same holder as AppPrefsHolder.instance, reusing one that
        // already exists.
        prefsHelper = AppPrefsHolder.instance

        MobileAds.initialize(this)

        AppInitializer.init(this)

        FirebaseMessaging.getInstance().h.onSuccessTask(o_2()).addOnCompleteListener(h_2(19))

        //Firebase Analytics
        c_2.a = FirebaseAnalytics.getInstance(this)

        // All 30 keys map to the string "false", in _1/_2 pairs per native, banner and
        // interstitial placement, so every placement reads as off when remote config has no value
        // for it.
        val defaults = mapOf(
            "show_native_video_call_1" to "false",
            "show_native_video_call_2" to "false",
            "show_native_phone_call_1" to "false",
            "show_native_phone_call_2" to "false",
            "show_native_incoming_video_1" to "false",
            "show_native_incoming_video_2" to "false",
            "show_native_incoming_phone_1" to "false",
            "show_native_incoming_phone_2" to "false",
            "show_native_call_end_1" to "false",
            "show_native_call_end_2" to "false",
            "show_banner_video_call_1" to "false",
            "show_banner_video_call_2" to "false",
            "show_banner_phone_call_1" to "false",
            "show_banner_phone_call_2" to "false",
            "show_banner_chat_1" to "false",
            "show_banner_chat_2" to "false",
            "show_inter_video_accept_1" to "false",
            "show_inter_video_accept_2" to "false",
            "show_inter_phone_accept_1" to "false",
            "show_inter_phone_accept_2" to "false",
            "show_inter_end_call_1" to "false",
            "show_inter_end_call_2" to "false",
            "show_inter_message_1" to "false",
            "show_inter_message_2" to "false",
            "show_inter_call_again_1" to "false",
            "show_inter_call_again_2" to "false",
            "show_inter_home_1" to "false",
            "show_inter_home_2" to "false",
            "show_inter_back_1" to "false",
            "show_inter_back_2" to "false"
        )

        // Set in RemoteConfig, If doesn't find the values
        lazy(ServiceKeys.remoteConfigProvider).value.setDefaults(defaults)

        // The second null check inside the lock keeps two threads that both saw null from each
        // creating an instance; the checkNotNull further down depends on this having run.
        if (SessionPrefs.instance == null) {
            synchronized(SessionPrefs.lock) {
                if (SessionPrefs.instance == null) {
                    SessionPrefs.instance = SessionPrefs(this)
                }
            }
        }

        val adSdkManager = AdSdkManager.getInstance()
        val adConfig = AdConfig()
        // apiKey is assigned twice; the later value is the one the key check below reads.
        adConfig.apiKey = ""
        adConfig.adNetwork = 0
        adConfig.testDeviceIds = ArrayList()
        adConfig.application = this
        adConfig.apiKey = "YOUR_API_KEY"
        val adjustSettings = AdjustSettings()
        adjustSettings.appToken = "YOUR_ADJUST_APP_TOKEN"
        adConfig.adjustSettings = adjustSettings

        // One flag drives both TrackerHolder.debug and the manager's debugMode, so the log line
        // below prints false.
        val isDebugMode = false
        adSdkManager.application = this
        adSdkManager.config = adConfig
        TrackerHolder.debug = isDebugMode
        adSdkManager.debugMode = isDebugMode
        Log.i("ElrinoAd", "Config variant dev: " + TrackerHolder.debug)
        Log.i("ElrinoAd", "init adjust")
        Log.i("Application", "setupAdjust: " + "production")
        // The environment string "production" is passed here and repeated as a separate literal in
        // the summary text, so changing one needs the other changed too.
        val adjustConfig = AdjustConfig(adSdkManager.config.application, adjustSettings.appToken, "production")
        Adjust.trackThirdPartySharing(AdjustThirdPartySharing(true))
        adjustConfig.setLogLevel(LogLevel.VERBOSE)
        adjustConfig.enablePreinstallTracking()
        adjustConfig.setOnAttributionChangedListener(AdConfigManager(18))
        adjustConfig.setOnEventTrackingSucceededListener(EventTrackedListener(adSdkManager, 14))
        adjustConfig.setOnEventTrackingFailedListener(EventFailureLogger(19))
        adjustConfig.setOnSessionTrackingSucceededListener(ScheduledTask(19))
        adjustConfig.setOnSessionTrackingFailedListener(AdConfigManager(19))
        adjustConfig.enableSendingInBackground()
        adjustConfig.setFbAppId("")
        // Every listener and option is set on adjustConfig before initSdk receives it.
        Adjust.initSdk(adjustConfig)
        adSdkManager.config.application.registerActivityLifecycleCallbacks(AdLifecycleCallbacks())

        // collect a readable summary of the Adjust setup
        val adjustInfo = adSdkManager.logBuilder
        // isValid picks which of two string resources heads the summary in the manager's
        // logBuilder; that heading and the token and environment lines that follow each end with a
        // blank line.
        if (adjustConfig.isValid) {
            adjustInfo.append(adjustConfig.context.getString(2132017446))
            adjustInfo.append("\n\n")
        } else {
            adjustInfo.append(adjustConfig.context.getString(2132017445))
            adjustInfo.append("\n\n")
        }
        adjustInfo.append(adjustConfig.context.getString(2132017184)).append(adjustSettings.appToken).append("\n\n")
            .append(adjustConfig.context.getString(2132017183)).append("production").append("\n\n")

        // An empty key stops startup here, before any decoding.
        if (adConfig.apiKey.isEmpty()) {
            throw RuntimeException("API key not config")
        }
        // the api key must decrypt to "ElrinoAds-<package name>-..."
        val apiKey = adConfig.apiKey
        val appPackageName = packageName
        // Flag 0 is Base64.DEFAULT; the decoded bytes are the RSA ciphertext.
        val encryptedBytes = Base64.decode(apiKey, 0)
        val privateKey: PrivateKey? = try {
            // The key text has its BEGIN/END marker lines and line breaks removed before Base64
            // decoding, then is parsed as a PKCS#8 private key. Each exception is printed and
            // turned into null, so a parse failure does not throw here but leaves privateKey null
            // for cipher.init.
            val keyBytes = Base64.decode(
                "YOUR_RSA_PRIVATE_KEY"
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replace("\r", "")
                    .replace("\n", ""),
                0
            )
            val spec = PKCS8EncodedKeySpec(keyBytes)
            KeyFactory.getInstance("RSA").generatePrivate(spec)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
            null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // The cipher is requested from the "BC" provider by name; getInstance throws
        // NoSuchProviderException if that provider is not installed.
        val cipher = Cipher.getInstance("RSA/None/PKCS1Padding", "BC")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val decryptedBytes = cipher.doFinal(encryptedBytes)
        // The plaintext is split on "-": part 0 must equal the fixed prefix and part 1 the package
        // name, and later parts are not compared. For example, decrypted text with three parts
        // whose second part is com.other.app throws on index 1 even when the prefix matches.
        String(decryptedBytes, Charsets.UTF_8).split("-").forEachIndexed { index, part ->
            if (index == 0 && part != "ElrinoAds" || index == 1 && part != appPackageName) {
                throw RuntimeException("Invalid api key.Check the package name again or contact the admin")
            }
        }

        v_2.k(this)
        // The handler is stored in the receiver's b field and the receiver on adSdkManager before
        // registration, so the object registered is the one the manager holds.
        val flushHandler = FlushHandler(17, adSdkManager, this)
        val flushReceiver = d_2(8, false)
        adSdkManager.facebookHelper = flushReceiver
        flushReceiver.b = flushHandler
        // LocalBroadcastManager delivers only broadcasts sent within this process, here the
        // Facebook app-events flushed action.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            adSdkManager.facebookHelper,
            IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED")
        )
        // Ads start only after the key check and the flush receiver are in place.
        adSdkManager.initAds()
        // resume (app-open) ads: registered for the activities and the process start
        AppOpenManager.getInstance().init(this, getString(com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R.string.admob_open_resume_id))

        // The interstitial manager starts each process with loaded cleared, and the first-open
        // branch clears it again.
        InterstitialAdManager.getInstance().loaded = false

        AppInitializer.init(this@MyApplication)

        val sessionPrefs = checkNotNull(SessionPrefs.instance) { "SharedPref not initialized!" }
        // The default of true means a missing entry counts as a first open.
        val isFirstOpen = sessionPrefs.prefs.getBoolean(sessionPrefs.firstOpenKey, true)

        if(isFirstOpen){
            if (m_2.a == null) {
                m_2.a = FirebaseAnalytics.getInstance(this)
            }
            InterstitialAdManager.getInstance().loaded = false
            // VSLTemplate4
            val firstOpenSettings = AdRegistry.instance.firstOpenSettings()
            // On first open only, the first-open settings get a private preferences file and a j_2
            // instance.
            firstOpenSettings.prefs = getSharedPreferences(
                "vsl_template4_prefs",
                MODE_PRIVATE
            )
            firstOpenSettings.gson = j_2()

            //Feature Flag
            FeatureKeys.flagStore.context = this

            // VSLTemplate4
            Log.i("VslTemplate4FirstOpenSDK", "Using version 4.1.1")
        }

        val context = applicationContext
        v_2.k(context)

        AdConfigManager.init(this, null)

        //init the app when opened
        CoroutineScope(Dispatchers.IO).launch { startupCoroutine() }
    }
}
