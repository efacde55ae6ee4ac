package options

/** How an image is decoded. */
interface ImageOptions
