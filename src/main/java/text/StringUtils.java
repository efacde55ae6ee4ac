/*
 * Returns false when either argument is null instead of throwing.
 */
package text;

/** Null-safe text checks. */
public final class StringUtils {
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }
}
