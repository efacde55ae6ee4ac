package app.remoteconfig

import I.PreferencesFile

/**
 * Preferences stored in the "vsl_remote_first_open" file.
 */
object RemoteFirstOpenPref : PreferencesFile(3) {

    override fun fileName(): String = "vsl_remote_first_open"

    /**
     * The stored option; the entry's default when the value is missing, blank, unknown or unreadable.
     */
    fun readStoredChoice(): o2.FirstOpenType {
        val fallback = PrefEntry.FIRST_OPEN_TYPE
        return runCatching {
            val raw = preferences().getString(fallback.key, fallback.defaultValue.value)
                ?.takeIf { it.isNotBlank() }
                ?: fallback.defaultValue.value
            // Matching on value is exact. An unknown value, like any exception while reading, gives
            // the default.
            o2.FirstOpenType.values().firstOrNull { it.value == raw } ?: fallback.defaultValue
        }.getOrElse { fallback.defaultValue }
    }
}
