package adstate

/** Last known device volume, 0 to 1. */
class VolumeMonitor {
    @Volatile
    var volume: Float = 0f

    companion object {
        private val instance = VolumeMonitor()

        @JvmStatic
        fun getInstance(): VolumeMonitor = instance
    }
}
