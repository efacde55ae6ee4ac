package app.admanager

/** Holds the onboarding page configs (config.sources) the ad preload reads. */
class AdConfigManager private constructor() {
    val config = Config()

    class Config {
        var sources: List<Any> = emptyList()
    }

    companion object {
        private val instance = AdConfigManager()

        @JvmStatic
        fun getInstance(): AdConfigManager = instance
    }
}
