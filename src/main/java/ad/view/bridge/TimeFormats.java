package ad.view.bridge;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The timestamp format of the bridge's messages. */
public final class TimeFormats {
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSZ", Locale.US);
}
