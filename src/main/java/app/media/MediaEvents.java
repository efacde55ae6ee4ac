package app.media;

import A7.AdSessionStatePublisher;
import Z3.l;
import u7.AdSession;
import u7.Owner;

/**
 * Class used to publish media events for a native AdSession.
 */
public final class MediaEvents {

    /**
     * AdSession this class is bound to
     */
    public final AdSession adSession;

    /**
     * @param adSession AdSession to be used internally for event tracking
     */
    public MediaEvents(final AdSession adSession) {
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
    public static MediaEvents create(final AdSession adSession) {

        // Checks run in this order: non-native first, then started, then duplicate. A JavaScript
        // session that is also started therefore fails with the non-native message.
        final boolean isNative = Owner.NATIVE == adSession.configuration.mediaEventsOwner;
        if (!isNative) {
            throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
        }

        if (adSession.started) {
            throw new IllegalStateException("AdSession is started");
        }
        l.f(adSession);

        final AdSessionStatePublisher publisher = adSession.publisher;
        // The publisher holds at most one MediaEvents. Because it is stored below, a second create
        // for the same session throws.
        if (publisher.mediaEvents != null) {
            throw new IllegalStateException("MediaEvents already exists for AdSession");
        }

        final MediaEvents mediaEvents = new MediaEvents(adSession);
        publisher.mediaEvents = mediaEvents;

        return mediaEvents;
    }


}
