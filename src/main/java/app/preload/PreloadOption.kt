package app.preload

/** Whether a native slot preloads, and how many ads. */
data class PreloadOption(val enabled: Boolean, val count: Int)
