/*
 * Local name for AppCompat's MenuItemWrapperICS, which exposes a support menu item as a MenuItem.
 */
package menuwrap

typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS
