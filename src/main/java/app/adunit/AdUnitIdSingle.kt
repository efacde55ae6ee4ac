/*
 * Holds a single ad unit id, parceled as one string and restored by AdUnitIdCreator(1).
 */
package app.adunit

import android.os.Parcel
import android.os.Parcelable

data class AdUnitIdSingle(val adUnitId: String) : AdUnitId, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adUnitId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdUnitIdSingle> = AdUnitIdCreator(1) as Parcelable.Creator<AdUnitIdSingle>
    }
}
