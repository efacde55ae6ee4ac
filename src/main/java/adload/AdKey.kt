package adload

/** The key an ad is cached under. */
class AdKey(@JvmField val id: Any?)
