package widget

/** Builds the request pair for an image load. */
interface ImageLoader {
    fun createPair(): Any
}
