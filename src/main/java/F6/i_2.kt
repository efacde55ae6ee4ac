package F6

/** The app's own HTTP event-listener factory (no events are listened to). */
class i_2
