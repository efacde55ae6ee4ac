/*
 * Tests two paths of ProxyHandler. Built with 5 around a NavigationBar, it routes a menu item
 * through the bar's listener to a NavigationController. It returns true only when the item id
 * matches a destination, and otherwise leaves the current destination unchanged. Built with 0
 * around a CoordinatorLayout, it offers window insets to the behaviors of children that fit system
 * windows, in child order, and stops at the first behavior that marks them consumed.
 */
package app.wrapper

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import coordinator.CoordinatorParams
import org.robolectric.RuntimeEnvironment
import app.popup.MenuBuilder
import menu.MenuModel
import navbar.NavigationBar
import navigation.Destination
import navigation.DestinationGraph
import navigation.NavigationController
import navui.NavControllerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper

@RunWith(RobolectricTestRunner::class)
class ProxyHandlerNavigationTest {
    @Test
    fun navigateToMenuItemIsTrueOnlyWhenTheItemsDestinationIsReached() {
        val context = RuntimeEnvironment.getApplication()
        // The graph holds destinations 10 and 20; the later item id 99 matches neither.
        val graph = DestinationGraph(1, 10).add(Destination(10)).add(Destination(20))
        val controller = NavigationController(context, graph)
        val bar = NavigationBar().apply { selectedListener = NavControllerListener(controller) }
        val handler = ProxyHandler(bar, 5)
        val menu = MenuBuilder(context)
        val view = object : MenuModel {}

        // Id 20 is a destination, so navigation happens and the call returns true; the failed call
        // for 99 must leave 20 current.
        assertTrue(handler.navigateToMenuItem(view, menu.add(0, 20, 0, "Video")))
        assertEquals(20, controller.currentDestination()!!.id)
        assertFalse(handler.navigateToMenuItem(view, menu.add(0, 99, 0, "Unknown")))
        assertEquals(20, controller.currentDestination()!!.id)
    }

    @Test
    fun newInsetsGoToTheBehaviorsOfChildrenThatFitSystemWindowsUntilOneConsumesThem() {
        val context = RuntimeEnvironment.getApplication()
        val layout = CoordinatorLayout(context)
        val offered = ArrayList<Int>()
        // a child that fits system windows with the layout's own params, then three with behaviors
        layout.addView(View(context).apply { fitsSystemWindows = true })
        for ((id, consumes) in listOf(1 to false, 2 to true, 3 to false)) {
            val child = View(context).apply { fitsSystemWindows = true }
            layout.addView(child)
            child.layoutParams = CoordinatorParams(-1, -1).apply {
                behavior = object : InsetsListener {
                    override fun applyWindowInsets(v: View?, insets: WindowInsetsWrapper): WindowInsetsWrapper {
                        offered.add(id)
                        insets.impl.consumed = consumes
                        return insets
                    }
                }
            }
        }

        // Child 1 does not consume, child 2 does, so child 3 is never offered. The first child has
        // no behavior, so nothing is recorded for it, and the result carries child 2's consumed
        // state.
        val insets = ProxyHandler(layout, 0).applyWindowInsets(layout, WindowInsetsWrapper(24))
        assertEquals(listOf(1, 2), offered)
        assertTrue(insets.impl.isConsumed())
    }
}
