package session

import android.view.View
import java.lang.ref.WeakReference

/** A measured session and its ad view, held weakly. */
class TrackedSession(view: View?) {
    @JvmField val viewRef: WeakReference<View?> = WeakReference(view)
}
