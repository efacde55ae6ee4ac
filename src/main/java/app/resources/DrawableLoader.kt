/*
 * Drawable lookup by resource id through AppCompatResources.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object DrawableLoader {
    /**
     * Lets Java call it without going through INSTANCE.
     */
    @JvmStatic
    fun getDrawableForResource(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
