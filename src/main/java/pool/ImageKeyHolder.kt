package pool

/** Gives the keys engine jobs are pooled under. */
open class ImageKeyHolder
