package adformats

/** A loaded full-screen ad kept in the cache. */
open class CachedAd
