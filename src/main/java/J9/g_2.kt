package J9

/** The app's own content cache: callers lock on it while they change its content. */
open class g_2
