package imagestate

/** One stage of an image-loading engine (source, disk, animation executors and the like). */
open class ImageState
