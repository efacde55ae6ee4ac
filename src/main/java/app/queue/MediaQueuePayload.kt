package app.queue

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/** A position in a media queue; ParcelCreator(9) reads the index after the constructor. */
class MediaQueuePayload() : Parcelable {
    var index: Int = 0

    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(9)
    }
}
