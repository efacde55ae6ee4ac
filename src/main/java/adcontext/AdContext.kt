package adcontext

/** An image source and its options, to be paired into a request. */
class AdContext(@JvmField val source: Any?, @JvmField val options: Any?)
