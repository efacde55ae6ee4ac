package refs;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to a value, with the key its cleanup needs. */
public class ReferenceHolder extends WeakReference<Object> {
    public final Object key;

    public ReferenceHolder(Object key, Object value, ReferenceQueue<Object> queue) {
        super(value, queue);
        this.key = key;
    }
}
