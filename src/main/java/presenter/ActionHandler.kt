package presenter

import app.popup.MenuBuilder

/** Told when a menu closes and when a submenu is chosen. */
interface ActionHandler {
    fun onMenuClosed(menu: MenuBuilder, closeAll: Boolean)

    fun onSubMenuSelected(menu: MenuBuilder): Boolean
}
