/*
 * Builds a SemaphoreSegment the same way as SegmentCreatorA: from p1 and p2, with the third
 * argument fixed at 0.
 */
package app.branevel

internal object SegmentCreatorB :
    Function2<Long, SemaphoreSegment?, SemaphoreSegment> {

    override fun invoke(
        p1: Long,
        p2: SemaphoreSegment?
    ): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }
}
