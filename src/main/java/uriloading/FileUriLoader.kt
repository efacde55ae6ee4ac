package uriloading

import android.content.Context
import android.net.Uri
import modelloading.DataFetcher

/** Loads a Uri through the file loader or the content loader. */
class FileUriLoader(
    val context: Context?,
    val fileLoader: DataFetcher<*>,
    val uriLoader: DataFetcher<*>,
    val dataClass: Class<*>?
) : DataFetcher<Uri>
