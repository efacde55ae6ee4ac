package com.bumptech.glide

import kotlinx.coroutines.Job

/** The app's interstitial timer: the loop job and the seconds since the last interstitial. */
object d_2 {
    /** The running one-second loop (MainActivity restarts it). */
    @JvmField
    var a: Job? = null

    /** Seconds counted by the loop; interstitials wait until it reaches 15. */
    @JvmField
    var b: Int = 0
}
