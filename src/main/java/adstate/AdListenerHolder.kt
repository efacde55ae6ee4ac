package adstate

/** What a load listener needs to cache its ad: the cache, the key and the ad. */
class AdListenerHolder(@JvmField val cache: Any?, @JvmField val key: Any?, @JvmField val ad: Any?)
