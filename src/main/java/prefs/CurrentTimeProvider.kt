package prefs

/** Gives the current time, for settings expiry. */
open class CurrentTimeProvider {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
