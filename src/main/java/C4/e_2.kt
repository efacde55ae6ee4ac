package C4

/** The app's own HTTP connection pool settings: how many idle connections it keeps. */
class e_2(@JvmField val maxIdleConnections: Int)
