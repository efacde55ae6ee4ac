package navui

/** An item-selection listener that navigates with its controller. */
class NavControllerListener(@JvmField val navController: Any?)
