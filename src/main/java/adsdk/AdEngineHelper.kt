package adsdk

import com.facebook.appevents.i_2

object AdEngineHelper {
    /** Turns the ad engine off until the next launch. */
    @JvmStatic
    fun disable() {
        i_2.e().disable()
    }
}
