package events

import android.app.Application
import app.ads2.AdManager

/** Runs when the app-events flush broadcast arrives: notes it in the ad manager's log. */
class FlushHandler(private val kind: Int, private val manager: AdManager, private val app: Application) : Runnable {
    override fun run() {
        manager.logBuilder.append("App events flushed\n\n")
    }
}
