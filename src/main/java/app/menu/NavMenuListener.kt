/*
 * Keeps a navigation bar's checked item in step with a NavController: on each destination change
 * it checks every menu item whose id matches the new destination or any graph that encloses it.
 * This listener only ever sets items checked and never unchecks any.
 */
package app.menu

import android.os.Bundle
import androidx.navigation.FloatingWindow as d_2
import androidx.navigation.NavController as E_2
import androidx.navigation.NavController.OnDestinationChangedListener as n_2
import androidx.navigation.NavDestination as A_2
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView as p_2
import java.lang.ref.WeakReference

class NavMenuListener(
    @JvmField val viewRef: WeakReference<p_2?>,
    @JvmField val controller: E_2
) : n_2 {

    override fun onDestinationChanged(
        controller: E_2,
        destination: A_2,
        arguments: Bundle?
    ) {
        val view = viewRef.get()

        // The bar is held weakly; once it has been collected, the listener unregisters itself from
        // the controller it was built with, not from the one passed in.
        if (view == null) {
            this.controller.removeOnDestinationChangedListener(this)
            return
        }

        // Destinations that implement FloatingWindow leave the current selection untouched.
        if (destination is d_2) {
            return
        }

        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (destination.hierarchy.any { it.id == item.getItemId() }) {
                item.isChecked = true
            }
        }
    }
}
