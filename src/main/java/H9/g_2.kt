package H9

/** The app's own certificate chain cleaner of an HTTP client (none by default). */
class g_2
