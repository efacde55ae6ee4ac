// App's own class (obfuscated name), kept with the members its callers use.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

/** A dispatch queue: d holds the runnables, a() drains them. */
public class f_2 {
    public final Queue<Runnable> d = new ArrayDeque<>();

    public void a() {
        Runnable r;
        while ((r = d.poll()) != null) r.run();
    }
}
