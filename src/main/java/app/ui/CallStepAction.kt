/*
 * Defines numbered steps that serve as callbacks; invoking any of them returns Unit for every
 * index except 12.
 */
package app.ui

import chat.list.ChatMessageAdapter

enum class CallStepAction(private val index: Int) : () -> Any {
    STEP_0(0),
    STEP_1(1),
    STEP_2(2),
    STEP_3(3),
    STEP_4(4),
    STEP_5(5),
    STEP_6(6),
    STEP_7(7),
    STEP_8(8),
    STEP_9(9),
    STEP_10(10),
    STEP_11(11),
    STEP_12(12),
    STEP_13(13),
    STEP_14(14),
    STEP_15(15),
    STEP_16(16),
    STEP_17(17),
    STEP_18(18),
    STEP_19(19),
    STEP_20(20),
    STEP_21(21),
    STEP_22(22),
    STEP_23(23),
    STEP_24(24),
    STEP_25(25),
    STEP_26(26),
    STEP_27(27),
    STEP_28(28),
    STEP_29(29);

    /**
     * Dispatch goes by the stored index. STEP_12() builds a new ChatMessageAdapter on each call,
     * while STEP_3() falls to else and returns Unit.
     */
    override fun invoke(): Any = when (index) {
        12 -> ChatMessageAdapter()
        else -> Unit
    }
}
