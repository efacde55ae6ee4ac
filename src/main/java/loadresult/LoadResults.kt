package loadresult

import com.google.firebase.messaging.r_2
import nativead.NativeAd

/** A native load that filled; [loadTime] in ms. */
data class LoadSuccess(val ad: NativeAd, val loadTime: Long) {
    val nativeAd: NativeAd get() = ad
    val adView: NativeAd get() = ad
}

/** A native load that failed, at its position in the request. */
data class LoadFailure(val position: Int, val error: r_2?)
