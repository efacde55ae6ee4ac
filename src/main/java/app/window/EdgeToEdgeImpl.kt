package app.window

import android.view.View
import android.view.Window
import app.insets.BarStyle

/** Draws the window edge to edge with the given system bar styles (one version per API level). */
interface EdgeToEdgeImpl {
    fun applyBarStyles(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    )

    fun configureWindow(window: Window) {}
}
