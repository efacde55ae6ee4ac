package sms

import android.os.Parcel
import android.os.Parcelable
import common.ParcelCreator

data class SMSModel(val type: String = "", val userName: String = "", val message: String = "", val countUnread: Int = 0, val question: String = "", val answer: String = "") :
    Parcelable {

    /**
     * Parcel values are read back by position, so this write order must stay in step with CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(userName)
        parcel.writeString(message)
        parcel.writeInt(countUnread)
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(1)
    }
}
