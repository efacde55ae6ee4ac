// App's own class (obfuscated name), kept with the members its callers use.
package a;

/** Current session token. */
public final class a_2 {
    public static String m() {
        return "";
    }
}
