/*
 * Holds high-, medium- and low-priority ad unit ids, parceled as three strings in that order.
 * AdUnitIdCreator(2) falls to its else branch and reads them back in the same order.
 */
package app.adunit

import android.os.Parcel
import android.os.Parcelable

data class AdUnitIdTriple(
    val adUnitIdHighPriority: String,
    val adUnitIdMediumPriority: String,
    val adUnitIdLowPriority: String
) : AdUnitId, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adUnitIdHighPriority)
        dest.writeString(adUnitIdMediumPriority)
        dest.writeString(adUnitIdLowPriority)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdUnitIdTriple> = AdUnitIdCreator(2) as Parcelable.Creator<AdUnitIdTriple>
    }
}
