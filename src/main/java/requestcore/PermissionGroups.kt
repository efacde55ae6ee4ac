/*
 * Holds a fixed, immutable set of seven Android permission names as one value, which Java callers
 * read through a static getter.
 */
package requestcore

object PermissionGroups {
    /** Permissions that are not granted through the ordinary runtime dialog. */
    @JvmStatic
    val specialPermissions: Set<String> = setOf(
        "android.permission.ACCESS_BACKGROUND_LOCATION",
        "android.permission.SYSTEM_ALERT_WINDOW",
        "android.permission.WRITE_SETTINGS",
        "android.permission.MANAGE_EXTERNAL_STORAGE",
        "android.permission.REQUEST_INSTALL_PACKAGES",
        "android.permission.POST_NOTIFICATIONS",
        "android.permission.BODY_SENSORS_BACKGROUND"
    )
}
