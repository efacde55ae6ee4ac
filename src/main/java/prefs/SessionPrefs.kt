package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Session preferences (also known as SharedPref): first-open state and the language chosen in the
 * app. One instance per process, created in MyApplication.onCreate.
 */
class SessionPrefs(context: Context) {

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE)

    val prefs: SharedPreferences
        get() = preferences

    val firstOpenKey: String = "first_open"
    val languageFlagKey: String = "language_selected"
    val languageKey: String = "language_code"

    /** The stored language code, or "" when none was chosen. */
    fun getLanguageCode(): String = preferences.getString(languageKey, "") ?: ""

    /** The stored language code, or "en" when none was chosen. */
    fun currentLanguage(): String = getLanguageCode().ifEmpty { "en" }

    companion object {
        @JvmField
        var instance: SessionPrefs? = null

        @JvmField
        val lock = Any()
    }
}
