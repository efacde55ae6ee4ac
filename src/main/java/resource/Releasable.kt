package resource

/** A resource that can be released. */
interface Releasable {
    fun release()
}
