// Missing class of the web ad bridge that TaskRunner's branches use, written with the members they call.
package ad.view.bridge;

/** Builds the ad request for a key. */
public final class AdRequestFactory {
    public static Object create(String requestKey) {
        AdParams params = new AdParams();
        com.facebook.appevents.m_2.g(params, "id", requestKey);
        return params;
    }
}
