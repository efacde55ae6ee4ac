package app.bridge

import app.popup.MenuBuilder
import app.popup.MenuEntry
import app.popup.MenuOpenDelay

/**
 * Opens the hovered item's submenu after the hover delay: the next open menu closes first, then
 * the item's action runs with the given flags.
 */
class DelayedMenuTask(
    private val handler: ModuleHandler,
    private val next: MenuEntry?,
    private val item: MenuOpenDelay,
    private val menu: MenuBuilder,
    private val flags: Int
) : Runnable {
    override fun run() {
        next?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, flags)
        }
    }
}
