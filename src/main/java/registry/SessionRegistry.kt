package registry

import session.TrackedSession

/** The measured sessions whose views are tracked. */
class SessionRegistry {
    val sessions: MutableCollection<TrackedSession> = ArrayList()

    companion object {
        @JvmStatic
        var instance: SessionRegistry? = null
    }
}
