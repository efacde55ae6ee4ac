package testing

import android.content.Context
import app.settings.AppSettings
import config.FeatureKeys
import prefs.AppPrefsHolder
import prefs.SessionPrefs

/**
 * Tests start behind the licence check in MyApplication.onCreate: this does what onCreate does
 * after it, through the app's own classes (prefs singletons, first-open settings, flag store).
 */
object AppSetup {
    fun start(context: Context) {
        val app = context.applicationContext
        AppPrefsHolder.instance = AppPrefsHolder(app)
        SessionPrefs.instance = SessionPrefs(app)
        FeatureKeys.flagStore.context = app
        AppSettings.selectedPos = 0
        AppSettings.settingsChanged = false
    }
}
