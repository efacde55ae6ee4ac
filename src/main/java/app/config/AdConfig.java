package app.config;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad setup handed to app.ads2.AdManager: adNetwork 0 = AdMob, 1 = AppLovin MAX;
 * intervalInterstitialAd is the minimum time between two interstitials, in seconds.
 */
public class AdConfig {
    public String apiKey = "";
    public int adNetwork = 0;
    public List<String> testDeviceIds = new ArrayList<>();
    public Application application;
    public Object adjustSettings;
    public int intervalInterstitialAd = 0;
}
