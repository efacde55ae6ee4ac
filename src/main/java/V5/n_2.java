// App's own class (obfuscated name), kept with the members its callers use.
package V5;

import java.util.HashSet;
import java.util.Set;

import v6.b_2;

/** A set of providers: a while not yet resolved, b once resolved. */
public class n_2<T> {
    public Set<b_2<T>> a = new HashSet<>();
    public volatile Set<T> b;
}
