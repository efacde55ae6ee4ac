/*
 * Posts a worker's foreground notification through the system NotificationManager and then settles
 * the future. A success sets it to null, and any thrown error is set as its exception.
 */
package app.bridge;

import android.app.NotificationManager;
import android.content.Context;

import java.util.UUID;

import futures.ResultFuture;

/**
 * Posts a worker's foreground notification, then completes result.
 */
public final class ForegroundNotifier implements Runnable {
    public final NotificationProcessor processor;
    public final ResultFuture result;
    public final UUID id;
    public final androidx.work.j_2 info;
    public final Context context;

    public ForegroundNotifier(NotificationProcessor processor, ResultFuture result, UUID id, androidx.work.j_2 info, Context context) {
        this.processor = processor;
        this.result = result;
        this.id = id;
        this.info = info;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The work id string is the tag, so a later post with the same id and notificationId
            // replaces this notification instead of adding another.
            manager.notify(id.toString(), info.notificationId, info.notification);
            result.set(null);
        } catch (Throwable t) {
            // Catching Throwable routes every failure of the lookup or the post into the future,
            // so anyone waiting on it always gets an outcome.
            result.setException(t);
        }
    }
}
