package model

import android.net.Uri
import com.bumptech.glide.load.data.e_2

/** Opens a fetcher for a content Uri. */
interface ByteSource {
    fun openContentUri(uri: Uri?): e_2<*>
}
