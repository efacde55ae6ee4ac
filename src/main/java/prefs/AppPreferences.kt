package prefs

/** Gives the current time, for settings expiry. */
open class AppPreferences {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
