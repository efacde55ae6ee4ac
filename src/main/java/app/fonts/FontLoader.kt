/*
 * Loads a font resource synchronously through ResourcesCompat.getFont, using the id alone. The
 * typed value, style, callback and both flags are ignored, so the callback is never called.
 */
package app.fonts

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.widget.FontCallback

object FontLoader {
    @JvmStatic
    fun loadFont(
        context: Context, id: Int, value: TypedValue, style: Int, callback: FontCallback?,
        isRequestFromLayoutInflator: Boolean, isCachedOnly: Boolean
    ): Typeface? = ResourcesCompat.getFont(context, id)
}
