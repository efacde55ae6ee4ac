// App's own class (obfuscated name), kept with the members its callers use.
package b6;

/** A flag store: c sets the flag of a key. */
public class l {
    public void c(String key, boolean value) {
    }
}
