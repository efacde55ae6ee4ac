package app.menu

import A5.p_2
import u0.A_2
import u0.E_2
import u0.d_2
import u0.n_2
import java.lang.ref.WeakReference

class NavMenuListener(
    @JvmField val viewRef: WeakReference<p_2?>,
    @JvmField val controller: E_2
) : n_2 {

    override fun a(
        controller: E_2,
        destination: A_2
    ) {
        val view = viewRef.get()

        // A collected view leaves nothing to update, so the listener removes itself from the
        // controller and stops receiving calls.
        if (view == null) {
            this.controller.p.remove(this)
            return
        }

        // d_2 destinations leave the currently checked menu item unchanged.
        if (destination is d_2) {
            return
        }

        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (Q9.d_2.o(destination, item.getItemId())) {
                item.isChecked = true
            }
        }
    }
}
