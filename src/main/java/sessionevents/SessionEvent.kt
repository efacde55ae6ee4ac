package sessionevents

/** An app-session event to report. */
class SessionEvent(@JvmField val sessionId: String)
