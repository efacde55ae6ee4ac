/*
 * Keeps one shared animator per view, and the weak keys let dropped views be collected.
 */
package compat

import android.view.View
import android.view.ViewPropertyAnimator
import java.util.WeakHashMap

object ViewUtils {
    /** Running animators, by view. */
    @JvmStatic
    val viewAnimators: WeakHashMap<View, ViewPropertyAnimator> = WeakHashMap()
}
