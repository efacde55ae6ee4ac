package appinit

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager

/** Start-up components the app needs before its screens run (WorkManager). */
object AppInitializer {
    @JvmStatic
    fun init(app: Application) {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
    }
}
