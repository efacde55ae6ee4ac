package ad.view.bridge;

/** The app's own cache content: g refreshes it (run while holding the cache's lock). */
public interface I0_2 {
    void g();
}
