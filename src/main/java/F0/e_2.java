// App's own class (obfuscated name), kept with the members its callers use.
package F0;

import android.content.Context;

/** A delayed task on a context; kind picks the job (no job is known for kind 0). */
public final class e_2 implements Runnable {
    public final Context a;
    public final int b;

    public e_2(Context context, int kind) {
        this.a = context;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
