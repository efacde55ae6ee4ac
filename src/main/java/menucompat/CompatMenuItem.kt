/*
 * Local name for the menu item interface SupportMenuItem from AndroidX core.
 */
package menucompat

typealias CompatMenuItem = androidx.core.internal.view.SupportMenuItem
