/*
 * One Parcelable.Creator shared by the three ad unit id classes. Type 0 reads two strings, type 1
 * reads one, and any other type reads three, in the order each class writes them.
 */
package app.adunit

import android.os.Parcel
import android.os.Parcelable

class AdUnitIdCreator(val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> AdUnitIdDouble(parcel.readString()!!, parcel.readString()!!)
        1 -> AdUnitIdSingle(parcel.readString()!!)
        else -> AdUnitIdTriple(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Any> = when (type) {
        0 -> arrayOfNulls<AdUnitIdDouble>(size) as Array<Any>
        1 -> arrayOfNulls<AdUnitIdSingle>(size) as Array<Any>
        else -> arrayOfNulls<AdUnitIdTriple>(size) as Array<Any>
    }
}
