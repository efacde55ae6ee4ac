package adinit

import com.google.android.gms.ads.AdError

/** Told whether an ad network finished initialising. */
interface InitCallback {
    fun onInitSucceeded()

    fun onInitFailed(adError: AdError)
}
