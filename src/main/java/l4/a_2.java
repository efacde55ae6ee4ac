// App's own class (obfuscated name), kept with the members its callers use.
package l4;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/** Crash shield: a class that threw once is skipped afterwards. */
public final class a_2 {
    private static final Set<Class<?>> disabled = new HashSet<>();

    public static synchronized boolean b(Class<?> owner) {
        return disabled.contains(owner);
    }

    public static synchronized void a(Class<?> owner, Throwable error) {
        disabled.add(owner);
        Log.w("CrashShield", owner.getName(), error);
    }
}
