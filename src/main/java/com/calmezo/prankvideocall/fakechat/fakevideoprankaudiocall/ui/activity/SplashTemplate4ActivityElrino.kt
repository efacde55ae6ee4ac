/*
 * Runs the splash screen: it fetches remote config, collects consent, preloads native ads, loads a
 * splash interstitial, shows it, and then opens the language screens or onboarding, or hands off
 * to AppLogger.onAppFinish. startSplashFlow awaits the three deferred jobs in a fixed order and
 * stores the loaded ad in adResult, which showAd reads. The isFinished flag is shared by
 * navigateNext and the AppLogger callback, so only one of them ends the screen. The skip button
 * and the automatic flow both go through showAdAndNavigate, and both end in navigateNext.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import adconfig.AdConfigs
import adshow.AdShowCoordinator
import app.adunit2.AdUnit
import app.adunit2.InterstitialAd as InterstitialAd2
import app.adunit2.NoAdState
import app.common.AppHelpers
import ads.banner.AdManager
import ads.banner.BannerLoadedHost
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.locale.LocalizedActivity
import app.ui.ClickHandler2
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language11Activity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language12Activity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language13Activity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language14Activity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import config.AdConfigKey
import config.ConsentKey
import config.DebugConfigKey
import config.FeatureKeys
import config.LanguageKey
import config.LfoKey
import config.NativeLfoKey
import config.NativeOnboardingKey
import config.OnboardingKey
import display.AdDisplayUtils
import app.adunit.AdShowAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.AppLogger
import nativeads.hasPreloadedAd
import nativecache.NativePreloadCache
import onboarding.OnboardingNativePreloader
import preload.PreloadRegistry
import preload.getNativeLoader
import prefs.SessionPrefs
import services.AppServices
import app.onboarding.OnboardingConfigBase
import app.splash.SplashAdResult as AdResult
import app.splash.consentCoroutine
import app.splash.remoteConfigCoroutine
import app.splash.SplashInitCoroutine
import app.splash.AppOpenAd as AppOpenAdState
import app.splash.InterstitialAd as InterstitialAdState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource

class SplashTemplate4ActivityElrino : LocalizedActivity(), BannerLoadedHost {

    companion object {
        private const val TAG = "FirstOpenSDK"
    }

    /**
     * Written only by startSplashFlow from splashAdsJob. If it is still null when showAd runs, for
     * example after an early skip or when no ad is configured, the flow navigates on at once.
     */
    var adResult: AdResult? = null

    private val nativeAdContainer by lazy {
        findViewById<FrameLayout>(R.id.nativeAdView)
    }
    /**
     * Starts as soon as the activity object is built, before onCreate. It runs in its own scope,
     * not in lifecycleScope, so destroying the activity does not cancel it.
     */
    val remoteConfigJob = CoroutineScope(Dispatchers.Default).async(Dispatchers.IO) {
        AppServices.getAdType().getPreferences()
        remoteConfigCoroutine(this@SplashTemplate4ActivityElrino)
    }

    // Không khởi tạo ngay từ đầu
    val splashAdsJob =
        lifecycleScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
            // The job is lazy, so loadAds starts only when startSplashFlow awaits it, after remote
            // config, consent and SplashInitCoroutine are done.
            loadAds()
        }

    // Không khởi tạo ngay từ đầu
    val consentJob =
        lifecycleScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
            // Consent is collected before the native preloads begin, because both run one after
            // the other in this job.
            consentCoroutine(this@SplashTemplate4ActivityElrino)
            preloadNativeAds()
        }

    var startTime = System.currentTimeMillis()

    private val adDisabled = AtomicBoolean(false)
    private val isLoadStarted = AtomicBoolean(false)
    /**
     * Moves from false to true once, through compareAndSet in navigateNext or in the AppLogger
     * callback. Whichever gets there first wins, and later attempts do nothing.
     */
    private val isFinished = AtomicBoolean(false)

    // What the app.splash helpers (AdLoadTask, splashAdsCoroutine) and the splash banner's listener read and drive:
    // the splash banner manager, the ad step's end, the banner's load and the flow's next steps.
    var splashAdManager: AdManager? = null
    val isAdFinished = AtomicBoolean(false)
    override val isBannerLoaded = AtomicBoolean(false)
    private val adsFinished = CompletableDeferred<Unit>()
    /**
     * Completes adsFinished only after isAdFinished has been set. A second call does nothing,
     * because a CompletableDeferred completes only once.
     */
    fun proceedIfReady() {
        if (isAdFinished.get()) adsFinished.complete(Unit)
    }
    suspend fun awaitAds() = adsFinished.await()
    fun continueFlow() = showAdAndNavigate()
    fun finishSplash() = navigateNext()

    override fun attachBaseContext(newBase: Context?) {
        // Throws IllegalStateException unless SessionPrefs was initialised before this activity
        // attaches.
        val sharedPref = checkNotNull(SessionPrefs.instance) { "SharedPref not initialized!" }
        // An empty stored code is treated the same as a missing one.
        val languageCode = sharedPref.getLanguageCode().ifEmpty { null }
        if (languageCode == null) {
            // Fall back to English when no language was chosen yet
            if (!FeatureKeys.flagStore.isEnabled(LanguageKey) && AppServices.getAdType().shouldShowOnboarding()) {
                AppServices.getAdType().setSelectedLanguage("en-US")
            }
        } else {
            AppServices.getAdType().setSelectedLanguage(languageCode)
        }
        // The language is selected before super.attachBaseContext runs.
        super.attachBaseContext(newBase)
    }

    override fun getLayoutId(): Int {
        return R.layout.vsl_template4_activity_splash
    }

    override fun getLanguageConfig(): OnboardingConfigBase {
        return AppServices.getAdType()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // This local flag blocks repeated taps on skip. navigateNext has its own isFinished guard
        // as well.
        var isSkipClicked = false
        val btnSkip = findViewById<ImageView>(R.id.btn_skip)
        btnSkip.setOnClickListener {
            if (!isSkipClicked) {
                isSkipClicked = true
                // If skip is tapped before adResult is assigned, showAd finds null and navigates
                // directly. The later showAdAndNavigate call in startSplashFlow is then skipped by
                // its isFinished check.
                showAdAndNavigate()
            }
        }
        // Five taps on the title switch the ad test mode on
        findViewById<View>(R.id.tv_splash_title).setOnClickListener(ClickHandler2(1, Ref.IntRef(), this))
    }

    fun showAdAndNavigate() {
        // The launch uses lifecycleScope, so a show that is still pending is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            showAd(
                onAdClicked = {},
                onAdImpression = {},
                onNextAction = {
                    navigateNext()
                },
                onAdClose = {}
            )
        }
    }

    /**
     * Called from consentJob on the main thread, after consentCoroutine has returned.
     */
    fun preloadNativeAds() {
        if (AppServices.getAdType().isLfoEnabled()) {
            // The LFO1 native ad is preloaded in the background only when none of its three cache
            // keys holds a loaded ad.
            if (!NativePreloadCache.isLoaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") &&
                !NativePreloadCache.isLoaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") &&
                !NativePreloadCache.isLoaded("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")
            ) {
                lifecycleScope.launch(Dispatchers.IO) {
                    AdDisplayUtils.preloadNative(
                        PreloadRegistry.nativeAdPreloader.getNativeLoader(),
                        this@SplashTemplate4ActivityElrino,
                        AdConfigs.nativeLfo1Config()
                    )
                }
            }
            // Unlike the other preloads, this call and the LFO2 preload below run on the calling
            // thread, without a launch to Dispatchers.IO.
            if (FeatureKeys.flagStore.isEnabled(NativeOnboardingKey) && !OnboardingNativePreloader.isPreloaded()) {
                OnboardingNativePreloader.preload(this, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            }
            // The LFO2 native ad is preloaded only when both NativeLfoKey and DebugConfigKey are
            // enabled.
            if (FeatureKeys.flagStore.isEnabled(NativeLfoKey) && FeatureKeys.flagStore.isEnabled(DebugConfigKey) &&
                !NativePreloadCache.isLoaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
            ) {
                AdDisplayUtils.preloadNative(
                    PreloadRegistry.nativeAdPreloader.getNativeLoader(),
                    this,
                    AdConfigs.nativeLfo2Config()
                )
            }
        } else if (AppServices.getAdType().shouldShowOnboarding() && !OnboardingNativePreloader.isPreloaded()) {
            // This branch is used when LFO is off but onboarding will be shown.
            lifecycleScope.launch(Dispatchers.IO) {
                OnboardingNativePreloader.preload(this@SplashTemplate4ActivityElrino, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is called inside startSplashFlow, so the flow is launched from there
        // before the layout checks below run.
        startSplashFlow(savedInstanceState)
        // When AppLogger invokes this callback, the screen closes. It also claims isFinished, so a
        // navigateNext call that comes later returns without navigating.
        AppLogger.callback = {
            if (isFinished.compareAndSet(false, true)) {
                finish()
            }
        }
        // Each required view id is checked, and a missing view makes onCreate throw instead of
        // failing later.
        if (findViewById<View?>(R.id.nativeAdView) == null) {
            throw IllegalArgumentException("Require id nativeAdView as FrameLayout for splash layout xml")
        }
        if (findViewById<View?>(com.elrino.firstopen.vsltemplate4.R.id.shimmer_container_native) == null) {
            throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for splash layout xml")
        }
        if (findViewById<View?>(com.elrino.firstopen.vsltemplate4.R.id.shimmer_container_native_layout2) == null) {
            throw IllegalArgumentException("Require id shimmer_container_native_layout2 as ShimmerFrameLayout for splash layout xml")
        }
    }

    /**
     * The flow is meant to start here because this method makes the super.onCreate call.
     */
    fun startSplashFlow(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            isLoadStarted.set(true)
            // Await order matters: remote config, then consent and the preloads, then the ad load
            // whose result showAd reads from adResult.
            remoteConfigJob.await()
            consentJob.await()
            // Syncs the fetched remote flags into the flag store before the ad load reads them.
            SplashInitCoroutine(this@SplashTemplate4ActivityElrino).run()
            adResult = splashAdsJob.await()
            // If skip or the AppLogger callback has already ended the screen, the loaded ad is not
            // shown.
            if (!isFinished.get()) {
                showAdAndNavigate()
            }
        } // Chạy init với coroutine
    }

    /**
     * Returns InterstitialAdState when an interstitial loads, otherwise null; this method never
     * produces AppOpenAdState. Example: ConsentKey is on, ARG_KEY_SHOW_LFO is true, onboarding is
     * not shown and LfoKey is off, so the result stays NoAdState and the method returns null.
     */
    suspend fun loadAds(): AdResult? {
        var tempAdResult: AdUnit = NoAdState
        if (FeatureKeys.flagStore.isEnabled(ConsentKey)) {
            val type = AppServices.getAdType()
            // The LFO path is used only when the stored flag is set and onboarding is not due.
            val isLfo = type.getPreferences()
                .getBoolean("ARG_KEY_SHOW_LFO", false) && !type.shouldShowOnboarding()
            // 2. Xác định loại quảng cáo
            if (isLfo) {
                if (FeatureKeys.flagStore.isEnabled(LfoKey)) {
                    tempAdResult = InterstitialAd2(AppHelpers.splashAdUnit())
                }
            } else if (FeatureKeys.flagStore.isEnabled(AdConfigKey)) {
                tempAdResult = InterstitialAd2(AppHelpers.splashAdUnit())
            }
        } else {
            // With ConsentKey off, OnboardingKey alone decides whether an interstitial is
            // requested.
            if (FeatureKeys.flagStore.isEnabled(OnboardingKey)) {
                tempAdResult = InterstitialAd2(AppHelpers.splashAdUnit())
            } else {
                adDisabled.set(true)
            }
        }

        // 3. Xử lý quảng cáo
        val result: AdResult? = when (tempAdResult) {
            is InterstitialAd2 -> {
                // Measures how long AdShowCoordinator.show takes, for the debug log.
                val timeMark = TimeSource.Monotonic.markNow()
                val result = AdShowCoordinator.show(this@SplashTemplate4ActivityElrino, tempAdResult.adUnitId)
                // A null result from the coordinator becomes a null adResult, so showAd navigates
                // on without an ad.
                val state = if (result != null) InterstitialAdState(result) else null
                Log.d(TAG, "loadInterstitialAd complete in ${timeMark.elapsedNow()}")
                state
            }
            is NoAdState -> null
            else -> null
        }
        return result
    }

    fun navigateNext() {
        // Skip and the automatic flow can both get here; only the first one moves on.
        if (!isFinished.compareAndSet(false, true)) return
        if (AppServices.getAdType().isLfoEnabled()) {
            val nativeAdPreloader = PreloadRegistry.nativeAdPreloader
            // The first LFO1 key without a preloaded ad picks the screen. Example: LFO1_2FLOOR has
            // an ad and LFO1_2FLOOR_1 does not, so Language12 opens. Language14 opens only when
            // all three keys have ads.
            val destinationActivity = when {
                !nativeAdPreloader.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> VslTemplate4Language11Activity::class.java
                !nativeAdPreloader.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> VslTemplate4Language12Activity::class.java
                !nativeAdPreloader.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> VslTemplate4Language13Activity::class.java
                else -> VslTemplate4Language14Activity::class.java
            }
            val intent = Intent(this@SplashTemplate4ActivityElrino, destinationActivity).apply {
                // Extras from the launching intent are passed on to the next screen.
                putExtras(this@SplashTemplate4ActivityElrino.intent)
            }
            startActivity(intent)
        } else if (AppServices.getAdType().shouldShowOnboarding()) {
            val intent = Intent(this@SplashTemplate4ActivityElrino, VslTemplate4OnboardingActivity::class.java).apply {
                putExtras(this@SplashTemplate4ActivityElrino.intent)
            }
            startActivity(intent)
        } else {
            // With neither LFO nor onboarding, AppLogger.onAppFinish gets the launch extras, and
            // the screen still finishes below.
            AppLogger.onAppFinish(this@SplashTemplate4ActivityElrino, intent.extras)
        }
        // Runs after every branch.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback and the host hold this activity; the globals must not keep it.
        AppLogger.callback = null
        if (AppLogger.host === this) AppLogger.host = null
    }

    /**
     * Each outcome of an interstitial state ends either in the launched showInterstitial, which is
     * handed onNextAction through showAction, or in a direct onNextAction call.
     */
    private suspend fun showAd(onAdClicked: () -> Unit, onAdImpression: () -> Unit, onNextAction: () -> Unit, onAdClose: () -> Unit) {
        // With no loaded ad, the screen moves on at once.
        val currentAdResult = adResult ?: run {
            onNextAction()
            return
        }
        when (currentAdResult) {
            is InterstitialAdState -> {
                val interstitialAd = currentAdResult.interstitialResult
                val showAction = AdShowAction(
                    this@SplashTemplate4ActivityElrino,
                    interstitialAd,
                    onAdClicked,
                    onAdImpression,
                    onNextAction
                )
                // An interstitial state can hold a null result. In that case the screen navigates
                // right away instead of trying to show it.
                if (interstitialAd != null) {
                    lifecycleScope.launch {
                        AdShowCoordinator.showInterstitial(this@SplashTemplate4ActivityElrino, interstitialAd, showAction)
                    }
                } else {
                    onNextAction()
                }
                Log.d(TAG, "showInterstitialAd")
            }

            is AppOpenAdState -> {
                // onNextAction and onAdClose are passed to AdShowCoordinator.showAppOpenAd inside
                // the AdDisplayUtils.showAppOpen callback.
                AdDisplayUtils.showAppOpen(this@SplashTemplate4ActivityElrino) {
                    AdShowCoordinator.showAppOpenAd(
                        this@SplashTemplate4ActivityElrino,
                        onAdClicked,
                        onAdImpression,
                        onNextAction,
                        onAdClose
                    )
                }
                Log.d(TAG, "showAppOpenAd")
            }

            else -> {}
        }
    }
}
