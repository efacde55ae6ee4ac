package ad.view.bridge;

/** A measurement session: its type and id (DispatchTask kind 2). */
public final class IabSession {
    public int sessionType;
    public String sessionId;
}
