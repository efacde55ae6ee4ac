/*
 * Static wrappers that resolve a color resource id into a color int or a color state list through
 * the AndroidX compat helpers.
 */
package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

object ContextColorHelper {
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * The return is nullable because the AppCompat lookup is declared nullable.
     */
    @JvmStatic
    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList? =
        AppCompatResources.getColorStateList(context, id)
}
