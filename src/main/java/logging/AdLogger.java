package logging;

import android.util.Log;

import ad.view.bridge.AdMessage;
import ad.view.bridge.AdParams;

import com.facebook.appevents.m_2;

/**
 * Log lines of the web ad bridge, and the failure reply shared by its file commands.
 */
public final class AdLogger {
    public static final String TAG = "AdBridge";

    private AdLogger() {
    }

    // level 0 error, 1 warning, 2 info, 3 debug; the other two arguments are kept by callers
    public static void log(int level, int channel, String message, boolean toConsole) {
        int priority = level == 0 ? Log.ERROR : level == 1 ? Log.WARN : level == 2 ? Log.INFO : Log.DEBUG;
        Log.println(priority, TAG, message);
    }

    public static String concat(int value, String suffix) {
        return value + suffix;
    }

    // Puts the flag into payload and sends it as the reply to request
    public static void putAndReply(AdParams payload, String key, boolean value, AdMessage request, AdParams reply) {
        m_2.l(payload, key, value);
        request.reply(reply).send();
    }
}
