package app.time

/** Durations as nanosecond counts that saturate at the limits. */
object DurationMath {
    const val POSITIVE_LIMIT = Long.MAX_VALUE
    const val NEGATIVE_LIMIT = -Long.MAX_VALUE

    fun plus(a: Long, b: Long): Long {
        val sum = a + b
        // Overflow when both have the sign the sum lacks
        return if ((a xor sum) and (b xor sum) < 0) (if (a < 0) NEGATIVE_LIMIT else POSITIVE_LIMIT) else sum
    }

    fun negate(a: Long): Long = -a
}
