/*
 * Implements RandomSource with the calling thread's ThreadLocalRandom, so neither method shares a
 * generator across threads.
 */
package app.bridarex

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [RandomSource] backed by [ThreadLocalRandom].
 */
class ThreadLocalGateRandom : RandomSource() {

    /**
     * The min bound is inclusive and max exclusive; min not below max makes ThreadLocalRandom
     * throw IllegalArgumentException.
     */
    override fun nextLong(min: Long, max: Long): Long = ThreadLocalRandom.current().nextLong(min, max)

    override fun local(): Random = ThreadLocalRandom.current()
}
