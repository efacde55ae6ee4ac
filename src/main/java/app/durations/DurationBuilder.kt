package app.durations

import app.time.DurationMath
import app.time.TimeUnitKind

/** Builds a duration (nanoseconds, saturated) from a count of a unit. */
object DurationBuilder {
    fun toDuration(value: Long, unit: TimeUnitKind): Long {
        val nanos = unit.unit.toNanos(value)
        return when (nanos) {
            Long.MAX_VALUE -> DurationMath.POSITIVE_LIMIT
            Long.MIN_VALUE -> DurationMath.NEGATIVE_LIMIT
            else -> nanos
        }
    }

}
