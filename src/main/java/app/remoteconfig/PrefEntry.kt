package app.remoteconfig

import o2.d_2

/** The entries of RemoteFirstOpenPref: key and default. */
enum class PrefEntry(val key: String, val defaultValue: d_2) {
    FIRST_OPEN_TYPE("FIRST_OPEN_TYPE", d_2.DEFAULT)
}
