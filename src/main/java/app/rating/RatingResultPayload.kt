package app.rating

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import app.parcel.writeNullableInt

/** A parcelable (text, number, text) triple; written in the order ParcelCreator(8) reads it. */
data class RatingResultPayload(val first: String?, val number: Int?, val second: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeNullableInt(number)
        dest.writeString(first)
        dest.writeString(second)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(8)
    }
}
