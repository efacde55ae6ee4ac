package cache

/** Loaded ads, by key. */
class AdCache {
    @JvmField
    val ads: MutableMap<Any?, Any?> = HashMap()

    /** The app-open ad ready to be shown (async.DispatchRunnable kind 13). */
    @JvmField
    var ad: com.google.android.gms.ads.appopen.AppOpenAd? = null
}
