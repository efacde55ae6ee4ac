// App's own class (obfuscated name), kept with the members its callers use.
package N5;

/** A cancellable future. */
public class c_2<T> {
    public boolean cancelled;

    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        return true;
    }
}
