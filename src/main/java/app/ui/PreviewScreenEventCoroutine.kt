/*
 * Sends the preview-screen "loaded" event on the IO dispatcher, suspending until it finishes.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendPreviewScreenEvent() {
    withContext(Dispatchers.IO) {
        sendEvent("video_call_preview_screen", "loaded")
    }
}
