package device

object OutputDeviceConstants {
    /** The output status of a TV-mode device: 1, no output device of its own. */
    @JvmField
    val tvModeStatus: Int = 1
}
