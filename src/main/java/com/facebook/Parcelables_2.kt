package com.facebook

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

// The app's own parcelables of the login flow; each CREATOR is the ParcelCreator id that reads it.
// No field of them is read by the app.

class a_2(source: Parcel?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(27)
    }
}

class i_2(source: Parcel?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(28)
    }
}

class j_2(source: Parcel?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(29)
    }
}
