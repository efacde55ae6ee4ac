package app.branevel

/** One segment of a semaphore's waiter queue: its id, the previous segment and its live pointers. */
class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, @JvmField val pointers: Int)
