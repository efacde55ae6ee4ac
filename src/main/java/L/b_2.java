// App's own class (obfuscated name), kept with the members its callers use.
package L;

import android.graphics.Typeface;

/** Font request callback: h receives the loaded typeface. */
public class b_2 {
    public void h(Typeface typeface) {
    }
}
