package animatable

import keyframes.KeyframeAnimation

/** A value animated over keyframes. */
interface AnimatedValue {
    fun buildItemList(): KeyframeAnimation

    fun getList(): MutableList<*>

    fun hasSingleItem(): Boolean
}
