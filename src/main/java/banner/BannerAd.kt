package banner

/** A loaded banner ad kept in the cache. */
open class BannerAd
