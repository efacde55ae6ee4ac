/*
 * One DrawableManager is built eagerly in the companion, and get() returns that same instance. Its
 * resourceManager loads drawables through AppCompatResources.
 */
package app.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

typealias FontCallback = ResourcesCompat.FontCallback

/** The app-wide drawable loader. */
class DrawableManager private constructor() {
    val resourceManager = ResourceManager()

    class ResourceManager {
        // failIfNotKnown is ignored, and an unknown id is left to AppCompatResources.
        fun loadDrawable(context: Context, failIfNotKnown: Boolean, id: Int): Drawable? =
            AppCompatResources.getDrawable(context, id)
    }

    companion object {
        private val instance = DrawableManager()

        @JvmStatic
        fun get(): DrawableManager = instance
    }
}
