package app.mediation;

import java.util.HashMap;

/**
 * The rewarded ads shown through the web ad bridge, by zone id.
 */
public final class RewardedAdRouter {
    public static final HashMap<String, RewardedAdSession> ads = new HashMap<>();

    public static RewardedAdSession findAd(String zoneId) {
        return ads.get(zoneId);
    }
}
