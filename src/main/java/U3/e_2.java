// App's own class (obfuscated name), kept with the members its callers use.
package U3;

import android.view.View;

/** Matches text input views. */
public class e_2 {
    public void b(View view) {
    }
}
