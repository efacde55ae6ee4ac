// App's own class (obfuscated name), kept with the members its callers use.
package V3;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Event retry state: codes that are never retried (a), codes that are (b), and the retry count. */
public final class l {
    public static final Set<Integer> a = new HashSet<>();
    public static final Set<Integer> b = new HashSet<>();
    public static int e;
    private static final List<Object> pending = new ArrayList<>();

    public static List<Object> b() {
        return pending;
    }
}
