// App's own class (obfuscated name), kept with the members its callers use.
package Z3;

import java.util.ArrayList;
import java.util.List;

/** Purchase history query: r holds the pending product types. */
public class g_2 {
    public List<Object> r = new ArrayList<>();

    public void d(List<Object> types, Runnable then) {
        then.run();
    }
}
