/*
 * Parcelable media item settings. Fields start at defaults (full volume, no looping, zero size)
 * and are written to a parcel in a fixed order.
 */
package app.media

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/** A media item's settings; ParcelCreator(5) reads the fields after the constructor. */
class MediaPayload() : Parcelable {
    var title: String? = null
    var volume: Float = 1f
    var looping: Boolean = false
    var uri: String? = null
    var width: Int = 0
    var height: Int = 0

    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeFloat(volume)
        // Fields are written in this order: title, volume, looping as int 1 or 0, uri, width,
        // height. A reader must take them in the same order.
        dest.writeInt(if (looping) 1 else 0)
        dest.writeString(uri)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(5)
    }
}
