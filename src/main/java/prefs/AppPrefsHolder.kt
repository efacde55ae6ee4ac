package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's own preferences (APP_LANGUAGE, IS_FIRST_INSTALL_APP) with one shared editor. */
class AppPrefsHolder(context: Context) {

    @JvmField
    val content: SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    @JvmField
    val editor: SharedPreferences.Editor = content.edit()

    companion object {
        @JvmField
        var instance: AppPrefsHolder? = null
    }
}
