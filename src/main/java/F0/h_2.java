// App's own class (obfuscated name), kept with the members its callers use.
package F0;

import android.os.Handler;
import android.os.Looper;

public final class h_2 {
    /** An asynchronous handler on the given looper. */
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
