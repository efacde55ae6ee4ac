// App's own class (obfuscated name), kept with the members its callers use.
package b2;

/** A future whose completer is c. */
public class c_2 {
    public Object c;
}
