package app.ui

import android.util.Log
import app.ads2.AdCallback
import app.model.AdInfo
import com.google.firebase.messaging.r_2

/**
 * Callback of a native ad slot: the call screens (kinds 0-3 audio, 4-7 video) and the list rows
 * (8-13). It only logs.
 */
class AdCallbackListener(private val kind: Int) : AdCallback() {
    override fun onNativeAdLoaded(adInfo: AdInfo) {
        Log.d("TAG_NATIVE_AD", "loaded: $kind")
    }

    override fun onAdLoadFailed(error: r_2) {
        Log.d("TAG_NATIVE_AD", "failed: $kind")
    }
}
