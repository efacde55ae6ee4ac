package logging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import prefs.SessionPrefs

/**
 * End of the first-open flow: the splash (onAppFinish) and the onboarding (instance.render) hand
 * over here, and the app's home screen opens with the extras they pass on.
 */
class AppLogger private constructor() {

    /** Opens MainActivity with the given extras, then runs the host's finish callback. */
    fun render(extras: Bundle?) {
        val context = checkNotNull(host ?: MyApplication.appContext) { "AppLogger has no context" }
        // The language chosen in the first-open flow becomes the app's language, stored as the
        // settings language picker stores it.
        extras?.getString("ARG_KEY_SELECTED_LANGUAGE_CODE")?.let { code ->
            SessionPrefs.instance?.let { it.preferences.edit().putString(it.languageKey, code).apply() }
            MyApplication.appPrefs?.editor?.putString("APP_LANGUAGE", code)?.commit()
        }
        val intent = Intent(context, MainActivity::class.java)
        if (extras != null) intent.putExtras(extras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        callback?.invoke()
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    /** The splash config of the template: its interstitial unit ids. */
    val splash = SplashUnits()

    class SplashUnits {
        var adUnitIds: List<String> = emptyList()
    }

    companion object {
        private const val TAG = "FirstOpenSDK"

        /** Set by the splash: finishes it once the flow has moved on. */
        @JvmStatic
        var callback: (() -> Unit)? = null

        /** The context render() starts MainActivity from: the splash that finished the flow, else the app. */
        @JvmStatic
        var host: Context? = null

        @JvmField
        val instance: AppLogger = AppLogger()

        @JvmStatic
        fun getInstance(): AppLogger = instance

        @JvmStatic
        fun onAppFinish(activity: Activity, extras: Bundle?) {
            host = activity
            instance.render(extras)
        }

        fun log(message: String) = instance.log(message)

        /** The template config the splash sets (splash ads, language screens, onboarding pages) before update(). */
        @JvmStatic
        var config: Z2.TemplateConfig? = null

        /** The flow's state as update() last received it. */
        class State(var current: Any? = null)

        private val state = State()

        fun state(): State = state

        /** Takes the state and applies the config set before: its splash interstitial ids become splash.adUnitIds. */
        fun update(current: Any?) {
            state.current = current
            config?.let { instance.splash.adUnitIds = it.splash.interstitialIds }
        }
    }
}
