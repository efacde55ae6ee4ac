package app.remoteconfig

import o2.FirstOpenType

/** The entries of RemoteFirstOpenPref: key and default. */
enum class PrefEntry(val key: String, val defaultValue: FirstOpenType) {
    FIRST_OPEN_TYPE("FIRST_OPEN_TYPE", FirstOpenType.DEFAULT)
}
