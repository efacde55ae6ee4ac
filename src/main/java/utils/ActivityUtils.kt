package utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import prefs.AppPrefsHolder
import java.util.Locale

/**
 * Called first in each screen: applies the language saved in the app (APP_LANGUAGE in the app
 * prefs) to the context's resources. Without a saved language the context stays as it is.
 */
object ActivityUtils {

    /** The saved language as a Locale ("pt-BR" -> pt_BR), or null when none is saved. */
    @JvmStatic
    fun savedLocale(context: Context): Locale? {
        val prefs = AppPrefsHolder.instance?.content
            ?: context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val code = prefs.getString("APP_LANGUAGE", null)
        if (code.isNullOrEmpty()) return null
        return Locale.forLanguageTag(code)
    }

    /** A context whose configuration uses the saved language. */
    @JvmStatic
    fun localized(context: Context): Context {
        val locale = savedLocale(context) ?: return context
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    @JvmStatic
    fun prepare(context: Context) {
        val locale = savedLocale(context) ?: return
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    @JvmStatic
    fun configure(context: Context) = prepare(context)

    @JvmStatic
    fun setup(activity: Activity) = prepare(activity)

    @JvmStatic
    fun applyWindowSettings(activity: Activity) = prepare(activity)

    @JvmStatic
    fun applyEdgeToEdge(activity: Activity) = prepare(activity)

    @JvmStatic
    fun enableEdgeToEdge(activity: Activity) = prepare(activity)

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) = prepare(activity)
}
