package S8;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The app's list helper: E = a fixed list of the given items, in order. */
public final class j_2 {
    private j_2() {}

    public static <T> List<T> E(T[] items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }
}
