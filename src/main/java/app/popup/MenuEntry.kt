package app.popup

/** One open menu of a cascading popup. */
class MenuEntry(@JvmField val menu: MenuBuilder)
