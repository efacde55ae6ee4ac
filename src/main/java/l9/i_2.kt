package l9

import u0.A_2

object i_2 {
    /** The destination, then each next one the step gives, until it gives null. */
    @JvmStatic
    fun v(start: A_2, step: (A_2) -> A_2?): Sequence<A_2> = generateSequence(start, step)
}
