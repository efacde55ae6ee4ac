// App's own class (obfuscated name), kept with the members its callers use.
package v6;

/** A value provider. */
public interface b_2<T> {
    T get();
}
