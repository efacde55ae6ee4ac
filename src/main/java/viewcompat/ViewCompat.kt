package viewcompat

import android.view.View
import android.view.WindowInsetsController
import contentcompat.ContentInfoHolder
import java.util.WeakHashMap

/** Built content (a platform ContentInfo) handed to a receiver. */
class ContentInfoWrapper(@JvmField val holder: ContentInfoHolder)

/** Builds content: its link uri, flags and extras, then build. */
interface ContentBuilder {
    fun build(): ContentInfoWrapper

    fun setContentUri(uri: android.net.Uri?)

    fun setContentFlags(flags: Int)

    fun setExtras(bundle: android.os.Bundle?)
}

/** The window insets' state: consumed once a view has used them. */
open class InsetsImpl {
    @JvmField var consumed: Boolean = false

    fun isConsumed(): Boolean = consumed
}

/** Window insets as the app passes them on: the top inset and their state. */
class WindowInsetsWrapper(private val topInset: Int) {
    @JvmField val impl = InsetsImpl()

    fun getTopInset(): Int = topInset

    override fun equals(other: Any?): Boolean = other is WindowInsetsWrapper && other.topInset == topInset && other.impl.consumed == impl.consumed

    override fun hashCode(): Int = topInset * 31 + if (impl.consumed) 1 else 0
}

/** Told the window insets a view receives. */
interface InsetsListener {
    fun applyWindowInsets(v: View?, insets: WindowInsetsWrapper): WindowInsetsWrapper
}

object ViewCompatState {
    /** Per-view state kept for the compat helpers. */
    @JvmStatic
    val viewMap: WeakHashMap<View, Any?> = WeakHashMap()

    /** The insets each layout last applied. */
    @JvmStatic
    val lastInsets: WeakHashMap<View, WindowInsetsWrapper> = WeakHashMap()
}

/** A window-insets controller: the platform one (API 30+) or the view it acts through. */
class InsetsControllerHolder(@JvmField var view: View?, @JvmField val kind: Int) {
    @JvmField var insetsController: WindowInsetsController? = null
}
