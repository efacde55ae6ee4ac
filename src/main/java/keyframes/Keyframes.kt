package keyframes

/** An animation over keyframes. */
abstract class KeyframeAnimation(@JvmField val keyframes: List<*>)

/** Animates a single point value. */
class PointAnimation(keyframes: List<*>, @JvmField val kind: Int) : KeyframeAnimation(keyframes)

/** Animates along a path. */
class PathAnimation(keyframes: List<*>) : KeyframeAnimation(keyframes)
