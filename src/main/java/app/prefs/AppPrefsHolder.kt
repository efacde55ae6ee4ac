package app.prefs

/** String values kept in memory under their keys. */
class AppPrefsHolder {
    val values: HashMap<String, String> = HashMap()
}
