package testing

import android.content.Context
import androidx.work.testing.WorkManagerTestInitHelper
import app.ads2.AdManager
import app.config.AdConfig
import app.settings.AppSettings
import appinit.AppInitializer
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.facebook.appevents.m_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.j_2
import config.FeatureKeys
import prefs.AppPrefsHolder
import prefs.SessionPrefs
import registry.AdRegistry

/**
 * Tests start behind the licence check in MyApplication.onCreate: this does what onCreate does
 * around it, through the app's own classes (prefs singletons, first-open settings, flag store).
 */
object AppSetup {
    fun start(context: Context) {
        val app = context.applicationContext as android.app.Application
        MyApplication.appContext = app
        AppPrefsHolder.instance = AppPrefsHolder(app)
        MyApplication.prefsHelper = AppPrefsHolder.instance
        SessionPrefs.instance = SessionPrefs(app)
        // WorkManager in its test form (onCreate's AppInitializer then finds it ready).
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        AppInitializer.init(app)
        m_2.a = FirebaseAnalytics.getInstance(app)
        val firstOpenSettings = AdRegistry.instance.firstOpenSettings()
        firstOpenSettings.prefs = app.getSharedPreferences("vsl_template4_prefs", Context.MODE_PRIVATE)
        firstOpenSettings.gson = j_2()
        FeatureKeys.flagStore.context = app
        // the ad manager's config, as onCreate sets it before the check
        AdManager.getInstance().config = AdConfig().also { it.application = app }
        AppSettings.selectedPos = 0
        AppSettings.settingsChanged = false
    }
}
