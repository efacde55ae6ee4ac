// App's own class (obfuscated name), kept with the members its callers use.
package Y0;

/** A work wrapper; s holds its current state in b. */
public class p_2 {
    public State s = new State();

    public static class State {
        public Object b;
    }
}
