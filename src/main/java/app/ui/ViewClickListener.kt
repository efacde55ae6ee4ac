package app.ui

import android.view.View

/** Takes the taps on a container (call-ended layout, footer) so they do not reach the views below. */
class ViewClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
