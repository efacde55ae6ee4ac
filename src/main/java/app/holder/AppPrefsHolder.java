package app.holder;

import java.util.HashMap;

/**
 * Bidding signals collected so far, and the error of the collection if it failed
 * (ad.view.bridge.DispatchTask kind 21).
 */
public final class AppPrefsHolder {
    public final HashMap<String, String> signals = new HashMap<>();
    public String error;
}
