package app.adpayload

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import app.parcel.writeNullableInt

/** A parcelable (position, optional choice, flag); written in the order ParcelCreator(2) reads it. */
data class AdRequestPayload(val position: Int, val selected: Int?, val flag: Boolean) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeNullableInt(selected)
        dest.writeInt(if (flag) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(2)
    }
}
