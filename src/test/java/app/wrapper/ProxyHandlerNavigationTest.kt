package app.wrapper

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

@RunWith(RobolectricTestRunner::class)
class ProxyHandlerNavigationTest {
    @Test
    fun navigateToMenuItemIsTrueOnlyWhenTheItemsDestinationIsReached() {
        val context = RuntimeEnvironment.getApplication()
        val graph = DestinationGraph(1, 10).add(Destination(10)).add(Destination(20))
        val controller = NavigationController(context, graph)
        val bar = NavigationBar().apply { selectedListener = NavControllerListener(controller) }
        val handler = ProxyHandler(bar, 5)
        val menu = MenuBuilder(context)
        val view = object : MenuModel {}

        assertTrue(handler.navigateToMenuItem(view, menu.add(0, 20, 0, "Video")))
        assertEquals(20, controller.currentDestination()!!.id)
        assertFalse(handler.navigateToMenuItem(view, menu.add(0, 99, 0, "Unknown")))
        assertEquals(20, controller.currentDestination()!!.id)
    }
}
