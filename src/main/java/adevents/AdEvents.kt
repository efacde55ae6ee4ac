package adevents

/** Told when an ad has loaded. */
interface AdEventListener {
    fun onAdLoaded()
}

/** The key an ad is cached under. */
class AdKey(@JvmField val key: Any?)
