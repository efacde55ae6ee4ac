/*
 * Creates a SemaphoreSegment from p1 and p2, always passing 0 as its third argument.
 */
package app.branevel

internal object SegmentCreatorA :
    Function2<Long, SemaphoreSegment?, SemaphoreSegment> {

    override fun invoke(
        p1: Long,
        p2: SemaphoreSegment?
    ): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }
}
