package app.ui

/**
 * index is never read, so all seven constants behave the same when invoked.
 */
enum class CallStateAction(private val index: Int) : () -> Unit {
    STEP_0(0),
    STEP_1(1),
    STEP_2(2),
    STEP_3(3),
    STEP_4(4),
    STEP_5(5),
    STEP_6(6);

    override fun invoke() {
        // This is a no-op lambda.
    }
}
