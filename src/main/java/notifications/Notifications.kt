/*
 * NotificationSender looks up the system NotificationManager once at construction and posts
 * through it; the two objects forward the enabled check and channel creation to whatever manager
 * the caller passes.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** Posts notifications through the system NotificationManager. */
class NotificationSender(context: Context) {
    @JvmField
    val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The same instance as manager, under a second name.
     */
    @JvmField
    val notificationManager: NotificationManager = manager

    fun send(notification: Notification, id: Int) = manager.notify(id, notification)
}

object NotificationApi {
    @JvmStatic
    fun areNotificationsEnabled(manager: NotificationManager): Boolean = manager.areNotificationsEnabled()
}

object NotificationChannelHelper {
    @JvmStatic
    fun createChannel(manager: NotificationManager, channel: NotificationChannel) =
        manager.createNotificationChannel(channel)
}
