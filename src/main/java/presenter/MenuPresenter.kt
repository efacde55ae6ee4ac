package presenter

import app.popup.MenuBuilder

/** A menu presenter: its root menu, the submenu it last opened and its callback. */
class MenuPresenter(@JvmField val menu: MenuBuilder?) {
    @JvmField var openSubMenuId: Int = 0
    @JvmField var callback: ActionHandler? = null
}
