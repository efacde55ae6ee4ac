package result

/** A failed result, as passed to a continuation's resumeWith. */
class Failure(@JvmField val exception: Throwable)

object ResultKt {
    @JvmStatic
    fun createFailure(exception: Throwable): Any = Failure(exception)
}
