// App's own class (obfuscated name), kept with the members its callers use.
package androidx.lifecycle;

/** Observable value: f holds a value posted from another thread until j sets it (k_3 = none). */
public class F_2 {
    public static final Object k_3 = new Object();
    public final Object a = new Object();
    public volatile Object f = k_3;
    public Object value;

    public void j(Object newValue) {
        this.value = newValue;
    }
}
