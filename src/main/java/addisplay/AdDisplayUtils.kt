/*
 * Looks up each placement key's config through AdPlacementKeys, then preloads one native ad with
 * it.
 */
package addisplay

import android.content.Context
import nativead.preload.NativeAdPreloader
import placement.AdPlacementKeys

object AdDisplayUtils {
    /** Preloads one native ad for each key. */
    fun preloadAds(pool: NativeAdPreloader, context: Context, keys: List<String>) {
        // Keys run in list order; a key listed twice is preloaded twice.
        for (key in keys) display.AdDisplayUtils.preloadNative(pool, context, AdPlacementKeys.getConfig(key))
    }
}
