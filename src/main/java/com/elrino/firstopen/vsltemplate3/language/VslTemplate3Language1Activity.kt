/*
 * First language-selection screen: createConfig chooses which native ad config the base activity
 * uses, and onCreate starts preloading ads for later screens. The config comes from feature flags
 * plus preload state, and the tracker's ready keys are checked before the preloader pool's stored
 * ads. Selecting a language moves on to the second language screen only when the Lfo2Screen flag
 * is on.
 */
package com.elrino.firstopen.vsltemplate3.language

import ads.AdConfig
import addisplay.AdDisplayUtils
import app.adunit.AdUnitId
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.facebook.appevents.m_2
import config.FeatureKeys as Features
import features.getLayoutType
import features.Lfo2Screen
import features.NativeLfo1
import features.NativeLfo1Alt
import features.NativeLfo1Alt2
import features.NativeLfo1Double
import features.NativeObFullScreen
import features.NativeOnboarding
import features.NativeOnboardingPreload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import languagemodel.AdEvent as LanguageItem
import app.language.selection.BaseLanguageActivity
import nativead.preload.NativeAdPreloader
import nativeconfigs.NativeAdConfigs
import preferences.PreferenceUtils
import preloadstate.AdPreloadTracker
import template3.Template3Store

class VslTemplate3Language1Activity : BaseLanguageActivity(2) {
    override fun createConfig(): AdConfig? {
        val flags = Features.flagStore
        // Any one of the four LFO1 flags turns the ad on, and with none set createConfig returns
        // null.
        val isFeatureLFO1Enable = flags.isEnabled(NativeLfo1)
                || flags.isEnabled(NativeLfo1Alt)
                || flags.isEnabled(NativeLfo1Alt2)
                || flags.isEnabled(NativeLfo1Double)
        return if (isFeatureLFO1Enable) {
            // The first match wins: the tracker's readiness for the three keys in order, then the
            // preloader pool for the same keys. For example, if no key is ready in the tracker but
            // the pool holds the _1 key, lfo1TwoFloor1 is chosen.
            val adConfig = when {
                AdPreloadTracker.isReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> {
                    NativeAdConfigs.lfo1TwoFloor()
                }

                AdPreloadTracker.isReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> {
                    NativeAdConfigs.lfo1TwoFloor1()
                }

                AdPreloadTracker.isReady("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> {
                    NativeAdConfigs.lfo1TwoFloor2()
                }

                NativeAdPreloader.getInstance()
                    .hasAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> {
                    NativeAdConfigs.lfo1TwoFloor()
                }

                NativeAdPreloader.getInstance()
                    .hasAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> {
                    NativeAdConfigs.lfo1TwoFloor1()
                }

                NativeAdPreloader.getInstance()
                    .hasAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> {
                    NativeAdConfigs.lfo1TwoFloor2()
                }

                else -> {
                    null
                }
            }
            val defaultConfig = Template3Store.sdk.getAdSettings().language.nativeAd
            // first() throws NoSuchElementException if the settings list no ad unit ids.
            val defaultAdUnit = defaultConfig.adUnitIds.first()
            var adUnitId: AdUnitId = AdUnitIdSingle(defaultAdUnit)

            val defaultLayout = defaultConfig.layoutFor(flags.getLayoutType())
            flags.isEnabled(NativeLfo1Double)

            // A chosen floor config supplies the ad unit. With the double flag it is paired with
            // the default unit, which needs the chosen unit to be an AdUnitIdSingle, or the cast
            // throws.
            if (adConfig != null) {
                val isDouble = flags.isEnabled(NativeLfo1Double)
                adUnitId = adConfig.adUnitId
                if (isDouble) {
                    adUnitId = AdUnitIdDouble((adUnitId as AdUnitIdSingle).adUnitId, defaultAdUnit)
                }
            } else if (flags.isEnabled(NativeLfo1)
                || flags.isEnabled(NativeLfo1Alt)
                || flags.isEnabled(NativeLfo1Alt2)
            ) {
                // No floor config is ready but a non-double flag is on, so the base two-floor unit
                // is paired with the default. With only the double flag on, the default single
                // unit is kept.
                val floorAdUnitId = NativeAdConfigs.lfo1TwoFloor().adUnitId as AdUnitIdSingle
                adUnitId = AdUnitIdDouble(floorAdUnitId.adUnitId, defaultAdUnit)
            }

            // Falls back to the all-price key when no floor config was chosen.
            val keyPreload = adConfig?.priceKey ?: "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE"
            // The floor falls back to the layout for the current layout type. isFanout repeats the
            // enabling condition above, so it is always true here.
            AdConfig(
                adUnitId = adUnitId,
                floor = adConfig?.floor ?: defaultLayout,
                priceKey = keyPreload,
                isFanout = flags.isEnabled(NativeLfo1)
                        || flags.isEnabled(NativeLfo1Alt)
                        || flags.isEnabled(NativeLfo1Alt2)
                        || flags.isEnabled(NativeLfo1Double)
            )
        } else {
            null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in lifecycleScope, so these preloads run on the main dispatcher and are
        // cancelled when the activity is destroyed.
        this.lifecycleScope.launch {
            Template3Store.sdk.getAdSettings().preloadLanguageAds(this@VslTemplate3Language1Activity)
        }
        val flags = Features.flagStore
        if (flags.isEnabled(Lfo2Screen)) {
            this.lifecycleScope.launch {
                Template3Store.sdk.getAdSettings().preloadLanguage2Ads(this@VslTemplate3Language1Activity)
            }
        }
        val pool = NativeAdPreloader.getInstance()
        // Onboarding ads are preloaded only when all three keys pass canPreload, and unlike the
        // other launches they run on the IO dispatcher.
        if (PreferenceUtils.canPreload(pool, "PRELOAD_KEY_NATIVE_OB1_2FLOOR")
            && PreferenceUtils.canPreload(pool, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            && PreferenceUtils.canPreload(pool, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
        ) {
            this.lifecycleScope.launch(Dispatchers.IO) {
                Template3Store.sdk.getAdSettings().preloadOnboardingAds(this@VslTemplate3Language1Activity)
            }
        }
        if (flags.isEnabled(NativeObFullScreen)) {
            AdDisplayUtils.preloadAds(
                pool,
                this,
                listOf("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            )
        }
        // Both flags preload the first onboarding page's native ad.
        if (flags.isEnabled(NativeOnboarding) && flags.isEnabled(NativeOnboardingPreload)) {
            // When getOnboardingAd returns null, nothing is preloaded.
            PreferenceUtils.getOnboardingAd(Template3Store.sdk.getAdSettings())?.let {
                AdDisplayUtils.preloadAds(pool, this, listOf(it))
            }
        }
    }

    override fun onContinueClicked() {
        // Both events are logged only when m_2.a is non-null.
        m_2.a?.logEvent("complete_lfo1", null)
        m_2.a?.logEvent("complete_lfo_flow", null)
    }

    override fun onLanguageItemSelected(data: LanguageItem) {
        // super runs first, and the complete_lfo1 event and the move to the second screen happen
        // only with the Lfo2Screen flag.
        super.onLanguageItemSelected(data)
        if (Features.flagStore.isEnabled(Lfo2Screen)) {
            m_2.a?.logEvent("complete_lfo1", null)
            openNextScreen(VslTemplate3Language2Activity::class.java)
        }
    }
}
