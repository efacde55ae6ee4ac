package cache

/** Loaded ads, by key. */
class AdCache {
    @JvmField
    val ads: MutableMap<Any?, Any?> = HashMap()
}
