package adload

/** Told when an ad has loaded. */
interface AdEventListener {
    fun onAdLoaded()
}
