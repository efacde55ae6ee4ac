package labels

import android.content.Context
import android.content.res.Resources

object DisplayNames {
    /** A resource id's entry name, or the id itself when it is not a resource. */
    @JvmStatic
    fun displayName(id: Int, context: Context?): String {
        if (context == null || id <= 0x00FFFFFF) return id.toString()
        return try {
            context.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            id.toString()
        }
    }
}
