package adcache

/** Loaded ads, by key: the same cache as cache.AdCache. */
typealias AdCache = cache.AdCache
