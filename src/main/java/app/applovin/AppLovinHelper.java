package app.applovin;

import android.app.Dialog;
import android.content.Context;

/** AppLovin MAX side of the ad manager: show gate counter, loading dialog, app context. */
public final class AppLovinHelper {
    private static AppLovinHelper instance;
    public int showCount;
    public Dialog dialog;
    public Context context;

    public static synchronized AppLovinHelper getInstance() {
        if (instance == null) {
            instance = new AppLovinHelper();
        }
        return instance;
    }
}
