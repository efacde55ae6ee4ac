package app.popup

import android.content.Context

/** A submenu: a menu opened from an item of its parent menu. */
class MenuPopupItem(context: Context, @JvmField val parentMenu: MenuBuilder, @JvmField val item: Item) : MenuBuilder(context) {
    /** The parent's item that opens this submenu. */
    class Item(@JvmField val id: Int)
}
