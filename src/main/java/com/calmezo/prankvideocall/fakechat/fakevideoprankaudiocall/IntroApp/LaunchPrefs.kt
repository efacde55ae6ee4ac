package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.IntroApp

import android.content.Context
import android.content.SharedPreferences

/**
 * First-launch flags in "my_preferance": "langKey" (a language was chosen, written by the language
 * picker), "first" (the intro is still to be seen) and "gdpr" (ads may be requested).
 */
class LaunchPrefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("my_preferance", Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor
        get() = prefs.edit()

    fun isFirstLaunch(): Boolean = !prefs.getBoolean("langKey", false)

    /** True once the intro was seen. */
    fun isFlagSet(): Boolean = !prefs.getBoolean("first", true)
}
