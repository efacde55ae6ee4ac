package prefs

import app.common.FirstOpenSdk
import nativead.preload.NativeAdPreloader

object PreferenceUtils {
    /** The pool has an ad coming or waiting for the key. */
    fun isPreloaded(pool: NativeAdPreloader, key: String): Boolean = pool.hasAd(key)

    /** The key may be preloaded: the pool has nothing for it yet. */
    fun isPreloadAllowed(pool: NativeAdPreloader, key: String): Boolean = !pool.hasAd(key)

    /** Template 1: the key may be preloaded (its cache has nothing for it yet). */
    fun isFlagSet(sdk: FirstOpenSdk, key: String): Boolean = !sdk.adCache().hasAd(key)
}
