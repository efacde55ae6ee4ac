package banner

/** A loaded banner ad, as the ad cache stores it. */
open class AdBanner
