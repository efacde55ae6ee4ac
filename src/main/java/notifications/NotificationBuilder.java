/*
 * Callers fill the public fields, then build copies them, with the auto-cancel flag, into a
 * NotificationCompat.Builder for the channel given at construction; the static helpers all cut
 * text to MAX_LENGTH.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Notification builder with the fields set directly: title, text, tap intent, priority and the
 * small icon (notification.icon).
 */
public class NotificationBuilder {
    /**
     * 5 * 1024 = 5120 characters; longer text keeps only its first 5120.
     */
    private static final int MAX_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private boolean autoCancel;

    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    /**
     * Only its icon field is read, by build, so callers set notification.icon before building.
     */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    /**
     * Each call makes a new builder, so fields changed after a build show up in the next one.
     */
    public Notification build() {
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setSmallIcon(notification.icon)
                .setAutoCancel(autoCancel)
                .build();
    }

    /** Text cut to the length a notification keeps. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        // Null gives null; text of exactly 5120 characters comes back unchanged, while 5121
        // characters gives the first 5120.
        if (text == null) return null;
        return text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public static CharSequence toText(CharSequence text) {
        return limitCharSequenceLength(text);
    }
}
