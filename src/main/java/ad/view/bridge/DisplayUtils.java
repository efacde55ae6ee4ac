package ad.view.bridge;

import android.content.res.Resources;

/** The screen's density, pixels per dp. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
