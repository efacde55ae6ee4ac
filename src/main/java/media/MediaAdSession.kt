package media

import android.view.View
import java.lang.ref.WeakReference

/** A measured ad session and its ad view, held weakly. */
class MediaAdSession(view: View?) {
    @JvmField val viewRef: WeakReference<View?> = WeakReference(view)
}
