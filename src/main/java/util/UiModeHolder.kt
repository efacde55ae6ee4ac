package util

import android.app.UiModeManager

object UiModeHolder {
    /** The UI mode service, set once the app has a context. */
    @JvmStatic
    var uiModeManager: UiModeManager? = null
}
