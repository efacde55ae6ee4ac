package inject

/** Gives an instance on demand. */
fun interface InstanceProvider {
    fun get(): Any?
}
