package storage

import android.content.Context
import android.content.SharedPreferences

/** The settings preferences (file "Settings": sound, viberation, notify) with one editor. */
class SettingsPreferences(context: Context) {

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)

    @JvmField
    val editor: SharedPreferences.Editor = preferences.edit()
}
