package ad.view.bridge;

import app.request.QueryHolder;

/**
 * The measurement tracker of an ad session, and the custom message last given to it.
 */
public final class OmidSessionHolder {
    public final OmidManager tracker = new OmidManager();
    public QueryHolder lastQuery;

    public void apply(QueryHolder query) {
        lastQuery = query;
    }
}
