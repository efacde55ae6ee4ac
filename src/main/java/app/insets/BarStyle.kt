package app.insets

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color

/** A system bar's scrim for light and dark themes, and how to tell which theme is on. */
class BarStyle(
    val lightScrim: Int,
    val darkScrim: Int,
    val nightMode: (Resources) -> Boolean
) {
    fun getScrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}

object BarStyles {
    /** True when the resources are in night mode. */
    @JvmField
    val resourceCheck: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

object BarColors {
    @JvmField
    val defaultColor: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    @JvmField
    val alternateColor: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}
