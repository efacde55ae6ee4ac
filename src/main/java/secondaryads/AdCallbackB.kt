package secondaryads

/** A loaded ad of the second kind, as the ad cache stores it. */
open class AdCallbackB
