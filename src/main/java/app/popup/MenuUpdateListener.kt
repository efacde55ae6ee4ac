package app.popup

import android.view.MenuItem

/** Told when a menu item is chosen and when the menu changes. */
interface MenuUpdateListener {
    fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem?): Boolean

    fun onMenuUpdated(menu: MenuBuilder?)
}
