package lifecycle;

import java.lang.reflect.Method;

/**
 * The platform's stop-activity methods, when the running platform has them (else null).
 */
public final class ActivityRecreator {
    public static Method performStopWithReasonMethod;
    public static Method performStopMethod;
}
