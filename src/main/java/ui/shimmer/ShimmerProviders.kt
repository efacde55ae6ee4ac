package ui.shimmer

import app.adpayload.AdRequestPayload
import ui.question.QuestionState

/** The template-2 question screen's answer list and answers. */
object ShimmerProviders {
    @JvmField
    val primary: () -> Any = { AnswerAdapter { AdRequestPayload(it, null, true) } }

    @JvmField
    val secondary: () -> Any = { QuestionState(listOf("Video calls", "Audio calls", "Chats")) }
}
