package ad.view.bridge;

import java.util.ArrayList;

import logging.AdLogger;

/**
 * The bridge session's log: lines go to logcat and are kept until flushed.
 */
public final class SessionLog {
    public final ArrayList<String> lines = new ArrayList<>();

    public synchronized void log(int level, int channel, String message, boolean toConsole) {
        lines.add(message);
        AdLogger.log(level, channel, message, toConsole);
    }

    public synchronized void flush() {
        lines.clear();
    }
}
