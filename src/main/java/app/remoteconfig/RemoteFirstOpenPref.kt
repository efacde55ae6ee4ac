package app.remoteconfig

import I.G_2

/**
 * Preferences stored in the "vsl_remote_first_open" file.
 */
object RemoteFirstOpenPref : G_2(3) {

    override fun j(): String = "vsl_remote_first_open"

    /**
     * The stored option; the entry's default when the value is missing, blank, unknown or unreadable.
     */
    fun readStoredChoice(): o2.d_2 {
        val fallback = PrefEntry.FIRST_OPEN_TYPE
        return runCatching {
            val raw = i().getString(fallback.key, fallback.defaultValue.b)
                ?.takeIf { it.isNotBlank() }
                ?: fallback.defaultValue.b
            // Matching on b is exact. An unknown value, like any exception while reading, gives
            // the default.
            o2.d_2.values().firstOrNull { it.b == raw } ?: fallback.defaultValue
        }.getOrElse { fallback.defaultValue }
    }
}
