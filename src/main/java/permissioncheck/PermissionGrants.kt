/*
 * True only when ContextCompat.checkSelfPermission returns PERMISSION_GRANTED; any other result,
 * denial included, gives false.
 */
package permissioncheck

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionGrants {
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
