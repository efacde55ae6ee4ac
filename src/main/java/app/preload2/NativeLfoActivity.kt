/*
 * Builds the native-ad configuration and preload behaviour for a language-selection screen, with
 * two variants chosen by lfoVariant. createConfig checks feature flags, then looks for an
 * already-preloaded floor ad, first in PreloadCoordinator and then in NativeAdPreloader, and turns
 * the first match into an AdConfig. In variant 0, onCreate starts collecting languageFlow and
 * starts further preloads, and a language tap can open one of four follow-up activities depending
 * on which LFO2 keys are already preloaded. Both variants log completion events when continue is
 * clicked.
 */
package app.preload2

import display.AdDisplayUtils
import placement.AdPlacementKeys
import ads.AdConfig
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import app.language.selection.BaseLanguageActivity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language21Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language22Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language23Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language24Activity
import com.facebook.appevents.m_2
import configs.AdConfigs
import coordinator.PreloadCoordinator
import languagemodel.AdEvent
import config.DebugConfigKey
import config.FeatureKeys
import flags.FullScreenFlag
import flags.Lfo1Placement
import flags.Lfo1PrimaryFlag
import flags.Lfo1SecondaryFlag
import flags.Lfo1TertiaryFlag
import flags.Lfo2Placement
import flags.Lfo2SecondaryFlag
import flags.Lfo2TertiaryFlag
import config.NativeLfoKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.AppLogger
import nativead.preload.NativeAdPreloader
import prefs.PreferenceUtils
import preloading.AdPreloadManager

// Variant 0 serves the LFO1 screen, any other value the LFO2 screen.
abstract class NativeLfoActivity(val lfoVariant: Int) : BaseLanguageActivity(3) {

    /**
     * Subclasses supply the prefix for the "is showing" log line written in onCreate.
     */
    abstract fun getLogTag(): String

    /**
     * Returns null when none of the variant's gating flags is set, so no ad is requested;
     * otherwise it always builds a config, falling back to the default config's values when no
     * floor ad is found.
     */
    final override fun createConfig(): AdConfig? = when (lfoVariant) {
        0 -> {
            val shouldLoad = FeatureKeys.config.isSet(Lfo1Placement) ||
                FeatureKeys.config.isSet(Lfo1PrimaryFlag) ||
                FeatureKeys.config.isSet(Lfo1SecondaryFlag) ||
                FeatureKeys.config.isSet(Lfo1TertiaryFlag)
            if (shouldLoad) {
                // Order decides priority: the three 2FLOOR keys are tried in order (plain, _1, _2)
                // and the first key PreloadCoordinator holds wins.
                val adConfig = if (PreloadCoordinator.hasKey("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")) {
                    AdConfigs.lfo1Floor()
                } else if (PreloadCoordinator.hasKey("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")) {
                    AdConfigs.lfo1Floor1()
                } else if (PreloadCoordinator.hasKey("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")) {
                    AdConfigs.lfo1Floor2()
                } else {
                    // Reached only when the coordinator holds none of the three keys; the same key
                    // order is retried against the preloader's cached ads.
                    val context = NativeAdPreloader.getInstance()
                    if (context.hasAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR")) {
                        AdConfigs.lfo1Floor()
                    } else if (context.hasAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")) {
                        AdConfigs.lfo1Floor1()
                    } else if (context.hasAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2")) {
                        AdConfigs.lfo1Floor2()
                    } else {
                        null
                    }
                }
                // The default config supplies the second id for paired units and the floor when no
                // floor config was found.
                val default = AdConfigs.lfo1Default()
                val adUnitId = if (adConfig != null) {
                    val base = adConfig.adUnitId
                    // With this flag set, the found floor unit is paired with the default unit;
                    // both configs must then carry AdUnitIdSingle ids, or the casts throw.
                    if (FeatureKeys.config.isSet(Lfo1TertiaryFlag)) {
                        val s = base as AdUnitIdSingle
                        val s2 = default.adUnitId as AdUnitIdSingle
                        AdUnitIdDouble(s.adUnitId, s2.adUnitId)
                    } else {
                        base
                    }
                } else if (FeatureKeys.config.isSet(Lfo1Placement) || FeatureKeys.config.isSet(Lfo1PrimaryFlag) || FeatureKeys.config.isSet(Lfo1SecondaryFlag)) {
                    val s = AdConfigs.lfo1Floor().adUnitId as AdUnitIdSingle
                    val s2 = default.adUnitId as AdUnitIdSingle
                    AdUnitIdDouble(s.adUnitId, s2.adUnitId)
                } else {
                    default.adUnitId
                }
                // The price key comes from the found floor config, or falls back to the LFO1
                // all-price key when none was found.
                val priceKey = adConfig?.priceKey ?: "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE"
                val floor = adConfig?.floor ?: default.floor
                // This repeats the shouldLoad test, so every config built in this branch has
                // isFanout true.
                val isFanout = FeatureKeys.config.isSet(Lfo1Placement) ||
                    FeatureKeys.config.isSet(Lfo1PrimaryFlag) ||
                    FeatureKeys.config.isSet(Lfo1SecondaryFlag) ||
                    FeatureKeys.config.isSet(Lfo1TertiaryFlag)
                AdConfig(adUnitId, floor, priceKey, isFanout)
            } else {
                null
            }
        }
        else -> {
            // Mirrors the LFO1 branch with a different flag set: DebugConfigKey takes part in
            // gating, and pairing a found unit is keyed on Lfo2SecondaryFlag.
            val shouldLoad = FeatureKeys.config.isSet(Lfo2Placement) ||
                FeatureKeys.config.isSet(DebugConfigKey) ||
                FeatureKeys.config.isSet(Lfo2TertiaryFlag) ||
                FeatureKeys.config.isSet(Lfo2SecondaryFlag)
            if (shouldLoad) {
                val adConfig = if (PreloadCoordinator.hasKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
                    AdConfigs.lfo2Floor()
                } else if (PreloadCoordinator.hasKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")) {
                    AdConfigs.lfo2Floor1()
                } else if (PreloadCoordinator.hasKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")) {
                    AdConfigs.lfo2Floor2()
                } else {
                    val context = NativeAdPreloader.getInstance()
                    if (context.hasAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
                        AdConfigs.lfo2Floor()
                    } else if (context.hasAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")) {
                        AdConfigs.lfo2Floor1()
                    } else if (context.hasAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")) {
                        AdConfigs.lfo2Floor2()
                    } else {
                        null
                    }
                }
                val default = AdConfigs.lfo2Default()
                val adUnitId = if (adConfig != null) {
                    val base = adConfig.adUnitId
                    // For LFO2 the pairing switch is the secondary flag, whereas LFO1 uses the
                    // tertiary flag.
                    if (FeatureKeys.config.isSet(Lfo2SecondaryFlag)) {
                        val s = base as AdUnitIdSingle
                        val s2 = default.adUnitId as AdUnitIdSingle
                        AdUnitIdDouble(s.adUnitId, s2.adUnitId)
                    } else {
                        base
                    }
                } else if (FeatureKeys.config.isSet(Lfo2Placement) || FeatureKeys.config.isSet(DebugConfigKey) || FeatureKeys.config.isSet(Lfo2TertiaryFlag)) {
                    val s = AdConfigs.lfo2Floor().adUnitId as AdUnitIdSingle
                    val s2 = default.adUnitId as AdUnitIdSingle
                    AdUnitIdDouble(s.adUnitId, s2.adUnitId)
                } else {
                    default.adUnitId
                }
                // Same fallback as the LFO1 branch: with no floor config found, the LFO2 all-price
                // key and the default floor are used.
                val priceKey = adConfig?.priceKey ?: "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE"
                val floor = adConfig?.floor ?: default.floor
                val isFanout = FeatureKeys.config.isSet(Lfo2Placement) ||
                    FeatureKeys.config.isSet(DebugConfigKey) ||
                    FeatureKeys.config.isSet(Lfo2TertiaryFlag) ||
                    FeatureKeys.config.isSet(Lfo2SecondaryFlag)
                AdConfig(adUnitId, floor, priceKey, isFanout)
            } else {
                null
            }
        }
    }

    /**
     * Both variants call super before logging; only variant 0 starts flow collection and any
     * preloading.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        when (lfoVariant) {
            0 -> {
                super.onCreate(savedInstanceState)
                AppLogger.instance.log("${getLogTag()} is showing")
                // Collection runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch {
                    languageFlow.collect()
                }
                // Gated on the same flag that lets onLanguageItemSelected move on from this
                // screen.
                if (FeatureKeys.config.isSet(NativeLfoKey)) {
                    lifecycleScope.launch {
                        PreloadCoordinator.preload(this@NativeLfoActivity)
                    }
                }
                // The OB1 preload runs on the IO dispatcher and is skipped once AdPreloadManager
                // reports it is initialized.
                if (!AdPreloadManager.isInitialized()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        AdPreloadManager.preloadWithPrice(
                            this@NativeLfoActivity,
                            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",
                            "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                        )
                    }
                }
                // Starts the full-screen native preload under the OB_FULL_SCR 2FLOOR key, but only
                // when FullScreenFlag is set.
                if (FeatureKeys.config.isSet(FullScreenFlag)) {
                    AdDisplayUtils.preloadNative(
                        NativeAdPreloader.getInstance(),
                        this@NativeLfoActivity,
                        AdPlacementKeys.of("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                    )
                }
            }
            else -> {
                // The second variant does no flow collection and no preloading of its own.
                super.onCreate(savedInstanceState)
                AppLogger.instance.log("${getLogTag()} is showing")
            }
        }
    }

    /**
     * The tap selects the language; the screen only moves on from LFO1 and only when
     * NativeLfoKey is set.
     */
    override fun onLanguageItemSelected(language: AdEvent) {
        // The base handling runs first, so the selection is applied before any navigation.
        super.onLanguageItemSelected(language)
        when (lfoVariant) {
            0 -> {
                if (FeatureKeys.config.isSet(NativeLfoKey)) {
                    m_2.a?.logEvent("complete_lfo1", null)
                    // The first LFO2 key that is not yet preloaded picks the next screen. For
                    // example, if 2FLOOR is preloaded but 2FLOOR_1 is not, Language22 opens; if
                    // all three are preloaded, Language24 opens.
                    openNextScreen(
                        when {
                            !PreferenceUtils.isPreloaded(NativeAdPreloader.getInstance(), "PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> VslTemplate4Language21Activity::class.java
                            !PreferenceUtils.isPreloaded(NativeAdPreloader.getInstance(), "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> VslTemplate4Language22Activity::class.java
                            !PreferenceUtils.isPreloaded(NativeAdPreloader.getInstance(), "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> VslTemplate4Language23Activity::class.java
                            else -> VslTemplate4Language24Activity::class.java
                        }
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Only logs events here; "complete_lfo1" can also be logged from onLanguageItemSelected, and
     * both variants log "complete_lfo_flow".
     */
    final override fun onContinueClicked() {
        when (lfoVariant) {
            0 -> {
                // The safe call skips logging while m_2.a is null.
                m_2.a?.logEvent("complete_lfo1", null)
                m_2.a?.logEvent("complete_lfo_flow", null)
            }
            else -> {
                // The second variant logs its own "complete_lfo2" event before the shared
                // flow-completion event.
                m_2.a?.logEvent("complete_lfo2", null)
                m_2.a?.logEvent("complete_lfo_flow", null)
            }
        }
    }
}
