package adholder

/** A loaded ad with the cache and key it goes under. */
class AdListenerHolder(@JvmField val cache: Any?, @JvmField val key: Any?, @JvmField val ad: Any?)
