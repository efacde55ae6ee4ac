package S8;

import java.util.List;

/** The app's list helper: X = the first item of a list (the id a one-id request uses). */
public final class i_2 {
    private i_2() {}

    public static Object X(List<?> items) {
        return items.get(0);
    }
}
