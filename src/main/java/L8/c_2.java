// App's own class (obfuscated name), kept with the members its callers use.
package L8;

public class c_2 {
    public String a;

    /** Stores the value on the target. */
    public static void c(c_2 target, String value) {
        if (target != null) target.a = value;
    }
}
