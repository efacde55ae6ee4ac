package viewtracking

/** Registry of the ad sessions whose views are tracked. */
class ViewTracker {
    val sessions: MutableCollection<Any?> = ArrayList()

    companion object {
        @JvmStatic
        var instance: ViewTracker? = null
    }
}
