package helpers;

import common.WorkSpec;

/**
 * The key a work spec is tracked under.
 */
public final class ViewClickHelper {
    public static String idOf(WorkSpec spec) {
        return spec.id;
    }
}
