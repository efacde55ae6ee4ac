package ad.view.bridge;

/**
 * A session of the web ad bridge, as kept in h6.AdSessionTable.sessions under its ad session id.
 */
public final class AdSessionInfo {
    public String adSessionId;
}
