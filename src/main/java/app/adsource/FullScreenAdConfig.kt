package app.adsource

import app.nativead.NativeLayout

/** An onboarding page filled by a full-screen native ad: its unit ids and layouts. */
class FullScreenAdConfig(private val adUnitIds: List<String>, private val layouts: Map<NativeLayout, Int>) {
    fun nativeConfig(): NativeConfig = NativeConfig(adUnitIds, layouts)

    class NativeConfig(val adUnitIds: List<String>, private val layouts: Map<NativeLayout, Int>) {
        fun layoutFor(layout: NativeLayout): Int = layouts[layout] ?: 0
    }
}
