package ui.shimmer.alt

import app.rating.RatingPayload
import ui.result.ResultState
import ui.shimmer.AnswerAdapter

/** The template-3 question screen's answer list and answers. */
object AltShimmerProviders {
    @JvmField
    val primary: () -> Any = { AnswerAdapter { RatingPayload(it, null, true) } }

    @JvmField
    val secondary: () -> Any = { ResultState(listOf("Video calls", "Audio calls", "Chats")) }
}
