/*
 * Parcels an index together with an optional nested parcelable.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

/** A parcelable value with its position. */
class ParcelItem : Parcelable {
    var index: Int = 0
    var payload: Parcelable? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        // After the index, writeParcelable records the payload's class and contents, or a null
        // marker. A reader must take them in this order.
        dest.writeParcelable(payload, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(0)
    }
}
