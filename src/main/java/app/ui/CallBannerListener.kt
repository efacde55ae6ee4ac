package app.ui

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Banner listener of the call screens (kind 0 audio call, 2 fake video call); it only logs. */
class CallBannerListener(private val kind: Int) : AdListener() {
    override fun onAdLoaded() {
        Log.d("TAG_BANNER", "onAdLoaded: $kind")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("TAG_BANNER", "onAdFailedToLoad: $kind")
    }
}
