/*
 * Holds a high- and a low-priority ad unit id and parcels them as two strings, high first.
 * AdUnitIdCreator(0) reads them back in that order.
 */
package app.adunit

import android.os.Parcel
import android.os.Parcelable

data class AdUnitIdDouble(
    val adUnitIdHighPriority: String,
    val adUnitIdLowPriority: String
) : AdUnitId, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adUnitIdHighPriority)
        dest.writeString(adUnitIdLowPriority)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdUnitIdDouble> = AdUnitIdCreator(0) as Parcelable.Creator<AdUnitIdDouble>
    }
}
