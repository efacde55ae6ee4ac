package app.ui

/**
 * Names of the no-op steps handed to an interstitial show request by the home and chat screens:
 * the CallStepAction constants 13 to 24 that the call screens leave unused.
 */
object AdType {
    val MAIN_LOAD = CallStepAction.STEP_13
    val MAIN_SHOW = CallStepAction.STEP_14
    val MAIN_CLOSE = CallStepAction.STEP_15
    val TIMER_LOAD = CallStepAction.STEP_16
    val TIMER_SHOW = CallStepAction.STEP_17
    val TIMER_CLOSE = CallStepAction.STEP_18
    val CHAT_INTER_LOAD = CallStepAction.STEP_19
    val CHAT_INTER_SHOW = CallStepAction.STEP_20
    val CHAT_INTER_CLOSE = CallStepAction.STEP_21
    val CHAT_HIGH_FLOOR_LOAD = CallStepAction.STEP_22
    val CHAT_HIGH_FLOOR_SHOW = CallStepAction.STEP_23
    val CHAT_HIGH_FLOOR_CLOSE = CallStepAction.STEP_24
}
