package app.splash

import nativead.preload.NativeAdPreloader
import display.AdDisplayUtils
import placement.AdPlacementKeys
import logging.AppLogger
import Z2.TemplateConfig
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashTemplate4ActivityElrino
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import d3.AdSourceProvider
import config.AdConfigKey
import config.ConsentKey
import config.DebugConfigKey
import config.FeatureKeys
import config.LanguageKey
import flags.FullScreenFlag
import flags.Lfo1TertiaryFlag
import config.NativeLfoKey
import features.NativeLfo1 as NativeLfoPreloadFlag
import flags.TwoFloorFlag as NativeOb1TwoFloorKey
import e3.RemoteConfigKey01
import e3.RemoteConfigKey02
import e3.RemoteConfigKey03
import e3.RemoteConfigKey04
import e3.RemoteConfigKey05
import e3.RemoteConfigKey06
import e3.RemoteConfigKey07
import e3.RemoteConfigKey08
import e3.RemoteConfigKey09
import e3.RemoteConfigKey10
import e3.RemoteConfigKey12
import e3.RemoteConfigKey13
import e3.RemoteConfigKey14
import e3.RemoteConfigKey16
import e3.RemoteConfigKey17
import e3.RemoteConfigKey18
import e3.RemoteConfigKey19
import e3.RemoteConfigKey23
import e3.RemoteConfigKey24
import e3.RemoteConfigKey25
import e3.RemoteConfigKey26
import e3.RemoteConfigKey28
import e3.RemoteConfigKey29
import e3.RemoteConfigKey30
import e3.RemoteConfigKey31
import e3.RemoteConfigKey32
import e3.RemoteConfigKey33
import e3.RemoteConfigKey35
import e3.RemoteConfigKey36
import e3.RemoteConfigKey37
import e3.RemoteConfigKey38
import e3.RemoteConfigKey39
import e3.RemoteConfigKey40
import e3.RemoteConfigKey41
import e3.RemoteConfigKey43
import e3.RemoteConfigKey44
import e3.RemoteConfigKey45
import e3.RemoteConfigKey46
import e3.RemoteConfigKey47
import adconfig.AdConfigs
import j3.AdLoadedEvent
import kotlinx.coroutines.launch
import n3.FullScreenOnboardingLoader
import n3.NativeOnboardingLoader
import kotlinx.coroutines.Dispatchers
import p3.FullScreenAdConfig
import p3.LanguageConfig
import p3.NativeAdConfig
import p3.OnboardingConfig
import p3.SplashConfig
import p3.TextListConfig
import services.AppServices

/**
 * Splash start-up work: waits for the initial tasks, syncs the remote config keys,
 * sets up the template config, preloads onboarding ads and waits for the splash interstitial.
 */
internal class SplashInitCoroutine(
    private val activity: SplashTemplate4ActivityElrino
) {

    /**
     * Runs the splash start-up steps in a fixed order. It suspends on the activity's remote config
     * and consent jobs, copies remote values into the flag store, builds the template config and
     * starts onboarding ad work. It then suspends on the splash ad job before handing control to
     * proceedIfReady. Because it suspends, it must run inside a coroutine, and the activity's
     * three job fields must already exist when it is called.
     */
    suspend fun run() {
        val startTime = System.currentTimeMillis()
        // Awaiting remoteConfigJob before touching FirebaseRemoteConfig means every sync below
        // reads whatever that job left in the shared instance, instead of racing it.
        activity.remoteConfigJob.await()
        // Consent is awaited second, so both jobs have finished before any flag is read. A failure
        // surfaced by either await ends run here, before any sync or navigation.
        activity.consentJob.await()

        // getInstance returns the singleton for the default Firebase app, so this is the same
        // object the earlier job worked on.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Each syncFromRemote call copies one key's remote value into FeatureKeys.flagStore.
        // NativeLfoKey, NativeLfoPreloadFlag, the two-floor key and FullScreenFlag are all synced
        // in this block, so the isEnabled checks that gate the preloads further down see the
        // remote values.
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey01)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey02)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey03)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey04)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey05)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey06)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey07)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey08)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey09)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey10)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, AdConfigKey)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey12)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey13)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey14)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, Lfo1TertiaryFlag)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey16)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey17)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey18)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey19)
        // nlfoKey is only a local alias of NativeLfoKey. The preload check reuses it, so the key
        // tested there is the same object synced here.
        val nlfoKey = NativeLfoKey
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, nlfoKey)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, NativeLfoPreloadFlag)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, DebugConfigKey)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey23)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey24)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey25)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey26)
        // Same aliasing for the two-floor flag: ob1TwoFloorKey is synced here and tested again in
        // the native onboarding branch.
        val ob1TwoFloorKey = NativeOb1TwoFloorKey
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, ob1TwoFloorKey)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey28)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey29)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey30)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey31)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey32)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey33)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, FullScreenFlag)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey35)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey36)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey37)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey38)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey39)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey40)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey41)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, ConsentKey)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey43)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey44)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey45)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey46)
        FeatureKeys.flagStore.syncFromRemote(remoteConfig, RemoteConfigKey47)
        // A first open (onboarding still to show) with the language-first-open flag on goes
        // through the language screens, which navigateNext opens while ARG_KEY_SHOW_LFO is set.
        if (FeatureKeys.flagStore.isEnabled(LanguageKey) && AppServices.getAdType().shouldShowOnboarding()) {
            AppServices.getAdType().setLfoEnabled()
        }

        // All strings are resolved now through activity.resources, so they follow the activity's
        // locale at the moment run reaches this point. The integer arguments of TextListConfig are
        // passed through unchanged.
        val splashConfig = SplashConfig(
            listOf(
                activity.resources.getString(2132017263),
                activity.resources.getString(2132017264)
            ),
            TextListConfig(listOf(
                activity.resources.getString(2132017664),
                activity.resources.getString(2132017665)
            ), 2131558448, 2131558446),
            listOf(
                activity.resources.getString(2132017461),
                activity.resources.getString(2132017462),
                activity.resources.getString(2132017463),
                activity.resources.getString(2132017464),
                activity.resources.getString(2132017465)
            )
        )
        // LanguageConfig holds two TextListConfigs and 18 AdLoadedEvent entries, each carrying a
        // language tag as its third argument, kept in the order listed.
        val languageConfig = LanguageConfig(
            TextListConfig(listOf(
                activity.resources.getString(2132017639),
                activity.resources.getString(2132017640),
                activity.resources.getString(2132017641),
                activity.resources.getString(2132017642)
            ), 2131558448, 2131558446),
            TextListConfig(listOf(
                activity.resources.getString(2132017635),
                activity.resources.getString(2132017636),
                activity.resources.getString(2132017637),
                activity.resources.getString(2132017638)
            ), 2131558448, 2131558446),
            listOf(
                AdLoadedEvent("", null, "fr"),
                AdLoadedEvent("", null, "en-US"),
                AdLoadedEvent("", null, "hi"),
                AdLoadedEvent("", null, "es"),
                AdLoadedEvent("", null, "zh"),
                AdLoadedEvent("", null, "pt-PT"),
                AdLoadedEvent("", null, "ru"),
                AdLoadedEvent("", null, "in"),
                AdLoadedEvent("", null, "en-PH"),
                AdLoadedEvent("", null, "bn"),
                AdLoadedEvent("", null, "pt-BR"),
                AdLoadedEvent("", null, "af-ZA"),
                AdLoadedEvent("", null, "de"),
                AdLoadedEvent("", null, "en-CA"),
                AdLoadedEvent("", null, "en-GB"),
                AdLoadedEvent("", null, "nl-BQ"),
                AdLoadedEvent("", null, "ko"),
                AdLoadedEvent("", null, "nl")
            )
        )
        // Four onboarding page configs in a fixed order: a NativeAdConfig that also takes a list
        // of four extra ids, a second NativeAdConfig, a FullScreenAdConfig in third place whose
        // TextListConfig passes null as its last argument, and a final NativeAdConfig.
        val onboardingConfig = OnboardingConfig(
            listOf(
                NativeAdConfig(2131558644, listOf(2131558645, 2131558646, 2131558647, 2131558648), TextListConfig(listOf(
                    activity.resources.getString(2132017646),
                    activity.resources.getString(2132017647),
                    activity.resources.getString(2132017648),
                    activity.resources.getString(2132017649)
                ), 2131558447, 2131558446)),
                NativeAdConfig(2131558649, TextListConfig(listOf(
                    activity.resources.getString(2132017650),
                    activity.resources.getString(2132017651)
                ), 2131558447, 2131558446)),
                FullScreenAdConfig(2131558651, TextListConfig(listOf(
                    activity.resources.getString(2132017654),
                    activity.resources.getString(2132017655),
                    activity.resources.getString(2132017656),
                    activity.resources.getString(2132017657)
                ), 2131558676, null)),
                NativeAdConfig(2131558650, TextListConfig(listOf(
                    activity.resources.getString(2132017652),
                    activity.resources.getString(2132017653)
                ), 2131558447, 2131558446))
            )
        )
        // The TemplateConfig is assigned before either onboarding loader is launched below, so
        // code in those coroutines that reads AppLogger.config finds it already set.
        AppLogger.config = TemplateConfig(splashConfig, languageConfig, onboardingConfig)
        // Feeds the current state back into update right after the config is replaced, so whatever
        // update does runs against the new TemplateConfig.
        AppLogger.update(AppLogger.state().current)

        val splashConfigSource = AdSourceProvider.adSource
        // Native onboarding is checked first; the full-screen check runs only when it is false. If
        // both report true, only the native path runs. If neither does, no loader is launched and
        // nothing is preloaded.
        val nativeOnboarding = splashConfigSource.splashSettings().usesNativeOnboarding()
        // One preloader instance is shared by every preloadNative call in both branches.
        val preloader = NativeAdPreloader.getInstance()
        if (nativeOnboarding) {
            // The loader is launched on Dispatchers.IO in the activity's lifecycleScope, so it is
            // cancelled when the activity is destroyed. run does not wait for it and goes straight
            // on to the preload checks.
            activity.lifecycleScope.launch(Dispatchers.IO, block = NativeOnboardingLoader(activity, null))
            // Preload the native language ad only when both of its flags are on
            if (FeatureKeys.flagStore.isEnabled(nlfoKey) && FeatureKeys.flagStore.isEnabled(NativeLfoPreloadFlag)) {
                AdDisplayUtils.preloadNative(preloader, activity, AdConfigs.nativeLfo1Config())
            }
            if (FeatureKeys.flagStore.isEnabled(ob1TwoFloorKey)) {
                // This two-floor preload is independent of the language preload above: with all
                // three flags on, both preloads start on the same shared preloader.
                AdDisplayUtils.preloadNative(
                    preloader,
                    activity,
                    AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                )
            }
        } else if (splashConfigSource.splashSettings().usesFullScreenOnboarding()) {
            // The full-screen loader is launched the same way as the native one: on IO, in
            // lifecycleScope, and not awaited.
            activity.lifecycleScope.launch(Dispatchers.IO, block = FullScreenOnboardingLoader(activity, null))
            // FullScreenFlag gates only this extra preload. The full-screen loader above has
            // already been launched whether the flag is on or off.
            if (FeatureKeys.flagStore.isEnabled(FullScreenFlag)) {
                AdDisplayUtils.preloadNative(
                    preloader,
                    activity,
                    AdPlacementKeys.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                )
            }
        }
        // Logged on every path through the branches above, including the case where neither
        // onboarding type is used.
        Log.d("SplashTemplate3Activity", "Firebase remote config fetched.")

        // Suspends until the splash ad job completes and keeps its result on the activity. A null
        // result is the no-ad case handled below. The onboarding loaders may still be running at
        // this point.
        activity.adResult = activity.splashAdsJob.await()

        // Both outcomes set isAdFinished before calling proceedIfReady. Only the log line
        // differs, so a missing interstitial does not stop navigation.
        if (activity.adResult == null) {
            activity.isAdFinished.set(true)
            activity.proceedIfReady()
        } else {
            // This log line is written only when adResult is non-null.
            AppLogger.log("Inter splash loaded")
            activity.isAdFinished.set(true)
            activity.proceedIfReady()
        }
    }
}
