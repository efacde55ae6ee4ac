package primaryads

/** A loaded ad of the first kind, as the ad cache stores it. */
open class AdCallbackA
