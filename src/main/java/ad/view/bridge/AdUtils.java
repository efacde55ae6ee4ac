/*
 * Shared helpers for the bridge: a single background thread, main-thread posting, SHA-1 hex
 * digests, UUIDs, colour and orientation parsing, pixel-to-dp conversion, and starting activities.
 * The main-thread methods post, postDelayed and cancel all use one Handler, so cancel removes only
 * work posted through this class.
 */
package ad.view.bridge;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Main-thread posting, the bridge's background executor, and small value helpers.
 */
public final class AdUtils {
    /**
     * One core and one maximum thread with an unbounded queue, so the pool never grows past one
     * thread and submitted tasks run one at a time in submission order.
     */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdUtils() {
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        mainHandler.postDelayed(runnable, delayMs);
    }

    public static void cancel(Runnable runnable) {
        // Removes only pending posts of this exact Runnable instance; one that has already started
        // is not stopped.
        mainHandler.removeCallbacks(runnable);
    }

    // false when the executor refuses the task
    public static boolean submit(ExecutorService executorService, Runnable runnable) {
        try {
            executorService.submit(runnable);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    // Lower-case hex SHA-1 of the UTF-8 bytes, 40 digits
    public static String sha1(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(data.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, hash) reads the bytes as a positive number, and toString(16) drops
            // leading zeros, so %40s pads with spaces that become zeros: a hash starting with byte
            // 0x00 gives 38 digits, padded to 40.
            return String.format("%40s", new BigInteger(1, hash).toString(16)).replace(' ', '0');
        } catch (NoSuchAlgorithmException e) {
            // SHA-1 is missing, so the caller gets an empty string rather than an exception.
            return "";
        }
    }

    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    public static boolean isValid(String value) {
        return value != null && !value.isEmpty();
    }

    // "#RRGGBB" or "#AARRGGBB"; black for anything else
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    // The device's current orientation (Configuration.ORIENTATION_*)
    public static int currentOrientation() {
        // Reads the system resources' configuration, not an activity's.
        return android.content.res.Resources.getSystem().getConfiguration().orientation;
    }

    // 0 portrait, 1 landscape, 2 anything else
    public static int orientationCode(int orientation) {
        switch (orientation) {
            case android.content.res.Configuration.ORIENTATION_PORTRAIT:
                return 0;
            case android.content.res.Configuration.ORIENTATION_LANDSCAPE:
                return 1;
            default:
                return 2;
        }
    }

    // A module's position in dp
    public static int positionX(adsdk.ModulePlacement config) {
        // Divides pixels by density and truncates: currentX 301 at density 2.0 gives 150.
        return (int) (config.currentX / InfoCollector.getDisplayDensity());
    }

    public static int positionY(adsdk.ModulePlacement config) {
        return (int) (config.currentY / InfoCollector.getDisplayDensity());
    }

    // Starts the intent from the app context in a new task; false when nothing can handle it
    public static boolean launchIntent(android.content.Intent intent, boolean chooser) {
        android.content.Context context = com.facebook.appevents.i_2.a_5;
        if (context == null) {
            return false;
        }
        // With chooser true, the intent is wrapped so the user picks the handling app.
        android.content.Intent toStart = chooser ? android.content.Intent.createChooser(intent, null) : intent;
        // Required when starting an activity from a context that is not an activity.
        toStart.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(toStart);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }
}
