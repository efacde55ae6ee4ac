package frames

/** One keyframe: static when its value does not change over its span. */
open class KeyframeEntry(@JvmField val startValue: Any?, @JvmField val endValue: Any?) {
    fun isStatic(): Boolean = endValue == null || startValue == endValue
}
