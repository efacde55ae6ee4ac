package app.collections

/** List helpers of the ad requests. */
object ListUtils {
    /** The single id used when multi-floor loading is off: the first one. */
    fun pick(ids: List<String>): String = ids.first()
}
