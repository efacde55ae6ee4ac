// App's own class (obfuscated name), kept with the members its callers use.
package W5;

/** A settable result: h sets the value, i the failure. */
public class i_2<T> {
    public T value;
    public Exception error;

    public void h(T result) {
        this.value = result;
    }

    public void i(Exception failure) {
        this.error = failure;
    }
}
