// App's own class (obfuscated name), kept with the members its callers use.
package J8;

import java.io.Serializable;

public class b_2 {
    public Serializable a;

    /** Stores the value on the view. */
    public static void a(b_2 view, Serializable value) {
        if (view != null) view.a = value;
    }
}
