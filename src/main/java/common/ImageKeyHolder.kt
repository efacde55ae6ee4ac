package common

import android.content.Context

/** Where the image disk cache lives: a directory under the context's cache dir. */
class ImageKeyHolder {
    @JvmField var context: Context? = null
    @JvmField var directoryName: String = ""
}
