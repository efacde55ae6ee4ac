/*
 * Carries one chat row with empty or zero defaults: type, user name, message, unread count,
 * question and answer. The row is passed between components as a Parcelable. writeToParcel and
 * CREATOR handle the six fields in the same order, so adding or reordering a field means changing
 * both.
 */
package app.sms

import android.os.Parcel
import android.os.Parcelable

/**
 * The secondary constructor leaves userName and message empty and countUnread at zero, and maps a
 * null type, question or answer to "".
 */
data class SmsModel(val type: String = "", val userName: String = "", val message: String = "", val countUnread: Int = 0, val question: String = "", val answer: String = "") :
    y4.a_2(), Parcelable {

    // The answer bubble's tap logs the row under h
    init {
        h = answer
    }

    /** The form the chat scripts use: the first argument is the defaults mask, nulls stand for "". */
    constructor(mask: Int, type: String?, question: String?, answer: String?) :
        this(type ?: "", "", "", 0, question ?: "", answer ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(userName)
        parcel.writeString(message)
        parcel.writeInt(countUnread)
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmsModel> {
            // A null string read back becomes "", so a rebuilt model never holds null in its
            // non-null properties.
            override fun createFromParcel(parcel: Parcel) = SmsModel(
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: ""
            )

            override fun newArray(size: Int) = arrayOfNulls<SmsModel>(size)
        }
    }
}
