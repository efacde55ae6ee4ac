/*
 * A single shared object, made when the companion loads and returned by get(), whose lookup
 * delegates to AppCompatResources.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Drawable lookup by resource id. */
class DrawableResourceManager private constructor() {
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    companion object {
        // The private constructor makes this the only instance.
        private val instance = DrawableResourceManager()

        @JvmStatic
        fun get(): DrawableResourceManager = instance
    }
}
