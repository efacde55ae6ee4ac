package listeners

/** What a load listener needs to cache its ad: the cache, the key and the loaded ad. */
class AdListenerHolder(@JvmField val cache: Any?, @JvmField val adKey: Any?, @JvmField val loadedAd: Any?)
