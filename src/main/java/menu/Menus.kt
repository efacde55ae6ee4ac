package menu

import android.view.MenuItem

/** A navigation menu's model (the view showing it). */
interface MenuModel

/** Told when a navigation menu item is chosen or the menu opens. */
interface MenuCallback {
    fun navigateToMenuItem(navigationView: MenuModel, item: MenuItem): Boolean

    fun onMenuOpened(navigationView: MenuModel)
}
