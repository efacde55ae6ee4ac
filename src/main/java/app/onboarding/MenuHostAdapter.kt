package app.onboarding

import android.view.Window
import app.popup.MenuBuilder

/** The activity side of an action menu: its window, and closing the menu when done. */
class MenuHostAdapter(@JvmField val window: Window) {
    fun closeActionMenu(menu: MenuBuilder) {
        menu.close()
    }
}
