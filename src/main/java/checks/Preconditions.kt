package checks

import mediasession.MediaAdSession

object Preconditions {
    /** Media events may only be published on a started, unfinished session. */
    @JvmStatic
    fun checkSession(session: MediaAdSession) {
        if (!session.started) throw IllegalStateException("AdSession is not started")
        if (session.finished) throw IllegalStateException("AdSession is finished")
    }
}
