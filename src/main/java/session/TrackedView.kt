package session

import android.view.View
import java.lang.ref.WeakReference

/** A tracked ad view, held weakly. */
class TrackedView(view: View?) {
    val viewRef: WeakReference<View?> = WeakReference(view)
}
