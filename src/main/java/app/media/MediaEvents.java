package app.media;

import A7.a_2;
import Z3.l;
import u7.g_2;
import u7.i_2;

/**
 * Class used to publish media events for a native AdSession.
 */
public final class MediaEvents {

    /**
     * AdSession this class is bound to
     */
    public final i_2 adSession;

    /**
     * @param adSession AdSession to be used internally for event tracking
     */
    public MediaEvents(final i_2 adSession) {
        // Performs no checks and registers nothing. Use create to get validation and registration
        // with the publisher.
        this.adSession = adSession;
    }

    /**
     * Creates MediaEvents for given AdSession
     *
     * <p>Only one MediaEvents is supported for AdSession.</p>
     * <p>Don't use MediaEvents for JavaScript initiated/bridged AdSessions, only for NATIVE AdSessions.</p>
     *
     * @param adSession A valid, not yet started AdSession that wasn't used to create another MediaEvents.
     * @return A new MediaEvents object
     * @warning throws IllegalStateException if
     * - passed AdSession is already started
     * - passed AdSession is a JavaScript AdSession
     * - there is already a MediaEvents created for passed AdSession
     */
    public static MediaEvents create(final i_2 adSession) {

        // Checks run in this order: non-native first, then started, then duplicate. A JavaScript
        // session that is also started therefore fails with the non-native message.
        final boolean isNative = g_2.NATIVE == (g_2) adSession.b.d;
        if (!isNative) {
            throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
        }

        if (adSession.f) {
            throw new IllegalStateException("AdSession is started");
        }
        l.f(adSession);

        final a_2 publisher = adSession.e;
        // The publisher holds at most one MediaEvents. Because it is stored below, a second create
        // for the same session throws.
        if (publisher.f != null) {
            throw new IllegalStateException("MediaEvents already exists for AdSession");
        }

        final MediaEvents mediaEvents = new MediaEvents(adSession);
        publisher.f = mediaEvents;

        return mediaEvents;
    }


}
