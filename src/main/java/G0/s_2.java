// App's own class (obfuscated name), kept with the members its callers use.
package G0;

/** A serial executor: a() moves on to the next queued task. */
public class s_2 {
    public void a() {
    }
}
