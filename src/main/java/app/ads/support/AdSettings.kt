package app.ads.support

import org.json.JSONObject
import prefs.CurrentTimeProvider

/** Parsed crash-report settings and the time they expire. */
class AdSettings(@JvmField val json: JSONObject, @JvmField val expiresAtMillis: Long)

/** Turns a settings JSON into AdSettings for one settings version. */
interface AdTransform {
    fun buildSettings(time: CurrentTimeProvider, json: JSONObject): AdSettings
}
