package util.intent

import android.content.Intent
import app.adpayload.AdRequestPayload
import app.rating.RatingPayload

/** Typed reads (API 33+) of the answer a question screen was opened with. */
object IntentExtras {
    @JvmStatic
    fun getAdRequestPayload(intent: Intent): AdRequestPayload? =
        intent.getParcelableExtra("ARG_SELECTED_ANSWER", AdRequestPayload::class.java)

    @JvmStatic
    fun getRatingPayload(intent: Intent): RatingPayload? =
        intent.getParcelableExtra("ARG_SELECTED_ANSWER", RatingPayload::class.java)
}
