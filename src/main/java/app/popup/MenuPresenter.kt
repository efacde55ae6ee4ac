package app.popup

import android.os.Handler
import android.os.Looper

/** A cascading menu popup's handler and its open menus, outermost first. */
class MenuPresenter {
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField val entries: MutableList<MenuEntry> = ArrayList()
}
