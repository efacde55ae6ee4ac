package app.common

import java.io.File

/** The app's own HTTP response cache: a directory and its size limit. */
class a_2(@JvmField val directory: File, @JvmField val maxSize: Long)
