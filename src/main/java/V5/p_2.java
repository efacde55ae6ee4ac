// App's own class (obfuscated name), kept with the members its callers use.
package V5;

import v6.b_2;

/** A provider set once: a holds the waiting handler until b receives the delegate. */
public class p_2<T> {
    public static final Object d = new Object();
    public Handler<T> a;
    public volatile Object b = d;

    public interface Handler<T> {
        void c(b_2<T> delegate);
    }
}
