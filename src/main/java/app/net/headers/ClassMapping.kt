package app.net.headers

/** A registered conversion from one class to another. */
class ClassMapping(@JvmField val fromClass: Class<*>, @JvmField val toClass: Class<*>)
