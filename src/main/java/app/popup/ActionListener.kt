package app.popup

import android.view.MenuItem

/**
 * Callbacks of a cascading menu popup: the menu closed or opened (presenter side) and the pointer
 * leaving or entering an item (hover side). Each has a no-op default, so a handler takes the ones
 * it needs.
 */
interface ActionListener {
    fun onItemSelected(menu: MenuBuilder, b: Boolean) {}

    fun notifyMenuOpened(menu: MenuBuilder): Boolean = false

    fun cancelPendingActions(menu: MenuBuilder, item: MenuItem) {}

    fun postDelayedOpen(menu: MenuBuilder, item: MenuOpenDelay) {}
}
