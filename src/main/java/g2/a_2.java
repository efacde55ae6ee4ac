// App's own class (obfuscated name), kept with the members its callers use.
package g2;

/** Builds the upload request of a view tree. */
public final class a_2 {
    public static Object h(String tree, String token, String appId) {
        return tree;
    }
}
