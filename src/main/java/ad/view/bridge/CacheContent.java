package ad.view.bridge;

/** The app's own cache content: refresh() renews it (run while holding the cache's lock). */
public interface CacheContent {
    void refresh();
}
