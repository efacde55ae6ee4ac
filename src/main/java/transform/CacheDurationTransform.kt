package transform

import app.ads.support.AdSettings
import app.ads.support.AdTransform
import org.json.JSONObject
import prefs.CurrentTimeProvider

/** Settings transform: the settings expire after their "cache_duration" seconds (default 3600). */
class CacheDurationTransform(@JvmField val kind: Int) : AdTransform {
    override fun buildSettings(time: CurrentTimeProvider, json: JSONObject): AdSettings {
        val duration = json.optInt("cache_duration", 3600)
        return AdSettings(json, time.currentTimeMillis() + duration * 1000L)
    }
}
