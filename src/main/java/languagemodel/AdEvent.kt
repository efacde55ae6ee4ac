package languagemodel

import android.os.Parcel
import android.os.Parcelable

/** One row of the first-open language lists: the language code, its shown name and its flag. */
abstract class AdEvent(val languageCode: String, val name: String, val flag: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(languageCode)
        dest.writeString(name)
        dest.writeInt(flag)
    }

    override fun equals(other: Any?): Boolean =
        other is AdEvent && other.javaClass == javaClass && other.languageCode == languageCode

    override fun hashCode(): Int = languageCode.hashCode()

    /** Reads the fields written by [writeToParcel] into one template's model. */
    class Creator<T : AdEvent>(
        private val create: (String, String, Int) -> T,
        private val array: (Int) -> Array<T?>
    ) : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T =
            create(source.readString()!!, source.readString()!!, source.readInt())

        override fun newArray(size: Int): Array<T?> = array(size)
    }
}
