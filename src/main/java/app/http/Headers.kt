package app.http

/** Built HTTP headers: names at even indexes, each followed by its value. */
class Headers(@JvmField val namesAndValues: Array<String>)
