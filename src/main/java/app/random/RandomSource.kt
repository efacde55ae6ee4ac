/*
 * Adapts the java.util.Random returned by local() to Kotlin's Random API, with each call delegated
 * to that source.
 */
package app.random

import java.util.Random

/** A kotlin Random drawing from the java.util.Random that local() gives. */
abstract class RandomSource : kotlin.random.Random() {
    abstract fun local(): Random

    /**
     * Keeps the top bitCount bits; for 8, ushr 24 leaves 0..255. For 0 the shift is 32, which acts
     * as 0, and the mask is 0, so the result is 0.
     */
    override fun nextBits(bitCount: Int): Int = (local().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = local().nextInt()

    override fun nextInt(until: Int): Int = local().nextInt(until)

    override fun nextLong(): Long = local().nextLong()

    override fun nextDouble(): Double = local().nextDouble()

    override fun nextBoolean(): Boolean = local().nextBoolean()
}
