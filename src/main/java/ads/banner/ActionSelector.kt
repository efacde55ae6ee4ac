/*
 * Maps an integer variant to one of four callback methods, so a selector can be passed as a
 * function taking a Callback.
 */
package ads.banner

import callback.Callback

// Each variant invokes a different method of the callback.
internal class ActionSelector(private val variant: Int) : (Callback) -> Unit {
    companion object {
        val FIRST = ActionSelector(0)
        val SECOND = ActionSelector(1)
        val THIRD = ActionSelector(2)
        val FOURTH = ActionSelector(3)
    }

    /**
     * Any variant other than 0, 1 or 2, including negatives, calls onFourth.
     */
    override fun invoke(callback: Callback) {
        when (variant) {
            0 -> callback.onFirst()
            1 -> callback.onSecond()
            2 -> callback.onThird()
            else -> callback.onFourth()
        }
    }
}
