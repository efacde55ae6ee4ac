package h6;

import java.util.HashMap;
import java.util.Map;

import ad.view.bridge.AdSessionInfo;

/**
 * The app's own table of the web ad bridge's sessions, by ad session id.
 */
public final class AdSessionTable {
    public final Map<String, AdSessionInfo> sessions = new HashMap<>();
}
