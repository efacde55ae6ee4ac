package widget

import android.view.View

/** Dismisses a view on request (the accessibility dismiss action). */
interface ResponseHandler {
    fun dismissView(view: View): Boolean
}
