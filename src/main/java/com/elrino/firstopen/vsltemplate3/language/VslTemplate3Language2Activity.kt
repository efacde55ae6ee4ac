/*
 * Second language-selection screen: createConfig chooses the native ad config with the same flag
 * and preload priority as the first screen. Its fallback ad unit and floor come from lfo2AllPrice
 * instead of the ad settings. Continuing logs the screen and flow completion events.
 */
package com.elrino.firstopen.vsltemplate3.language

import ads.AdConfig
import app.adunit.AdUnitId
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import com.facebook.appevents.m_2
import config.FeatureKeys as Features
import features.NativeLfo2
import features.NativeLfo2Alt
import features.NativeLfo2Alt2
import features.NativeLfo2Double
import app.language.selection.BaseLanguageActivity
import nativead.preload.NativeAdPreloader
import nativeconfigs.NativeAdConfigs
import preloadstate.AdPreloadTracker

class VslTemplate3Language2Activity : BaseLanguageActivity(2) {
    override fun createConfig(): AdConfig? {
        val flags = Features.flagStore
        // Any one of the four LFO2 flags turns the ad on, and otherwise createConfig returns null.
        val isFeatureLFO2Enable = flags.isEnabled(NativeLfo2)
                || flags.isEnabled(NativeLfo2Alt)
                || flags.isEnabled(NativeLfo2Alt2)
                || flags.isEnabled(NativeLfo2Double)
        return if (isFeatureLFO2Enable) {
            // Tracker readiness is checked for all three keys before the preloader pool, and the
            // first match decides, so a ready _2 key in the tracker beats a pooled base key.
            val adConfig = when {
                AdPreloadTracker.isReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> {
                    NativeAdConfigs.lfo2TwoFloor()
                }

                AdPreloadTracker.isReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> {
                    NativeAdConfigs.lfo2TwoFloor1()
                }

                AdPreloadTracker.isReady("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> {
                    NativeAdConfigs.lfo2TwoFloor2()
                }

                NativeAdPreloader.getInstance()
                    .hasAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> {
                    NativeAdConfigs.lfo2TwoFloor()
                }

                NativeAdPreloader.getInstance()
                    .hasAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> {
                    NativeAdConfigs.lfo2TwoFloor1()
                }

                NativeAdPreloader.getInstance()
                    .hasAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> {
                    NativeAdConfigs.lfo2TwoFloor2()
                }

                else -> {
                    null
                }
            }
            // lfo2AllPrice supplies both the fallback ad unit and the fallback floor.
            val defaultConfig = NativeAdConfigs.lfo2AllPrice()
            var adUnitId: AdUnitId = defaultConfig.adUnitId

            if (adConfig != null) {
                val isDouble = flags.isEnabled(NativeLfo2Double)
                val selectedAdUnitId = adConfig.adUnitId
                // Pairing needs both the chosen unit and the default unit to be AdUnitIdSingle, or
                // the casts throw ClassCastException.
                adUnitId = if (isDouble) {
                    val selectedSingle = selectedAdUnitId as AdUnitIdSingle
                    val defaultSingle = adUnitId as AdUnitIdSingle
                    AdUnitIdDouble(selectedSingle.adUnitId, defaultSingle.adUnitId)
                } else {
                    selectedAdUnitId
                }
            } else if (flags.isEnabled(NativeLfo2)
                || flags.isEnabled(NativeLfo2Alt)
                || flags.isEnabled(NativeLfo2Alt2)
            ) {
                // No floor config was found but a non-double flag is on, so the base two-floor
                // unit is paired with the default. The double flag alone keeps the default unit.
                val floorSingle = NativeAdConfigs.lfo2TwoFloor().adUnitId as AdUnitIdSingle
                val defaultSingle = adUnitId as AdUnitIdSingle
                adUnitId = AdUnitIdDouble(floorSingle.adUnitId, defaultSingle.adUnitId)
            }

            // Falls back to the all-price key when no floor config was chosen.
            val keyPreload = adConfig?.priceKey ?: "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE"
            // isFanout repeats the enabling condition, so every config built here has it set to
            // true.
            AdConfig(
                adUnitId = adUnitId,
                floor = adConfig?.floor ?: defaultConfig.floor,
                priceKey = keyPreload,
                isFanout = flags.isEnabled(NativeLfo2)
                        || flags.isEnabled(NativeLfo2Alt)
                        || flags.isEnabled(NativeLfo2Alt2)
                        || flags.isEnabled(NativeLfo2Double)
            )
        } else {
            null
        }
    }


    override fun onContinueClicked() {
        // Both events are skipped when m_2.a is null.
        m_2.a?.logEvent("complete_lfo2", null)
        m_2.a?.logEvent("complete_lfo_flow", null)
    }
}
