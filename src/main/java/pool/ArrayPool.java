package pool;

import java.util.ArrayDeque;

/**
 * Byte arrays lent out and given back, so that buffers are reused.
 */
public final class ArrayPool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    // A byte array of at least size (the class names the array type)
    public synchronized Object get(int size, Class<?> type) {
        for (byte[] array : free) {
            if (array.length >= size) {
                free.remove(array);
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(Object array) {
        free.push((byte[]) array);
    }
}
