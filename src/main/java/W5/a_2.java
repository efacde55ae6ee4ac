// App's own class (obfuscated name), kept with the members its callers use.
package W5;

import android.os.StrictMode;

/** A task with its thread priority (c) and thread policy (d). */
public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
