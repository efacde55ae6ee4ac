package ad.view.bridge;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;

import com.facebook.appevents.m_2;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Device info for the controller: a base part and two parts (locale, time zone) that each say
 * whether they are ready; also the display's density and bounds.
 */
public final class InfoCollector {
    public final AdParams data = new AdParams();
    public final Part primaryState = new Part();
    public final Part secondaryState = new Part();

    public InfoCollector() {
        Locale locale = Locale.getDefault();
        m_2.g(primaryState.info, "locale_language_code", locale.getLanguage());
        m_2.g(primaryState.info, "locale_country_code", locale.getCountry());
        primaryState.ready = true;
        m_2.g(secondaryState.info, "timezone_ietf", TimeZone.getDefault().getID());
        secondaryState.ready = true;
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public AdParams baseInfo() {
        AdParams info = m_2.d(new AdParams[]{data});
        m_2.g(info, "os_name", "android");
        m_2.g(info, "os_version", Build.VERSION.RELEASE);
        m_2.g(info, "device_brand", Build.MANUFACTURER);
        m_2.g(info, "device_model", Build.MODEL);
        Rect screen = screenBounds();
        m_2.k(screen.width(), "screen_width", info);
        m_2.k(screen.height(), "screen_height", info);
        return info;
    }

    public AdParams primaryInfo() {
        return primaryState.info;
    }

    public AdParams secondaryInfo() {
        return secondaryState.info;
    }

    public Rect screenBounds() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    // The whole display; this bridge draws no system bars of its own, so it equals screenBounds
    public Rect fullScreenBounds() {
        return screenBounds();
    }

    public static final class Part {
        public volatile boolean ready;
        public final AdParams info = new AdParams();
    }
}
