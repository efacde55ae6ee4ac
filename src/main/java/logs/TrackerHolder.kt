package logs

/** Holds the latest event-tracking log text, for the debug screen. */
class TrackerHolder {
    @Volatile
    var log: String = ""
        private set

    fun updateLog(text: String) {
        log = text
    }

    companion object {
        @JvmStatic
        val instance = TrackerHolder()
    }
}
