package androidx.work;

import android.app.Notification;

/**
 * The app's own foreground info of a worker: notification id and notification.
 */
public final class j_2 {
    public final int notificationId;
    public final Notification notification;

    public j_2(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
