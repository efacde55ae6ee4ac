package app.nativead

import android.content.Context
import nativead.preload.NativeAdPreloader
import strategy.LoadStrategy

/** A native ad slot that preloads its ads under [preloadKey] from [adUnitIds]. */
class NativeAdController(
    val context: Context,
    val preloadKey: String,
    private val adUnitIds: List<String>
) {
    val preloader: NativeAdPreloader = NativeAdPreloader.getInstance()

    fun createConfig(): LoadStrategy = LoadStrategy(adUnitIds)
}
