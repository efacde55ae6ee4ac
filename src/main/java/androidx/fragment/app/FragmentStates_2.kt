package androidx.fragment.app

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

// The app's own fragment-state parcelables; each CREATOR is the ParcelCreator id that reads it.

/** A saved back-stack record (no fields are read by the app). */
class b_2(source: Parcel?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<b_2> = typed(19)
    }
}

/** A saved back stack (no fields are read by the app). */
class c_2(source: Parcel?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<c_2> = typed(20)
    }
}

/** A launched fragment: its who and request code. */
class X_2 : Parcelable {
    @JvmField var b: String? = null
    @JvmField var c: Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(b)
        dest.writeInt(c)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<X_2> = typed(21)
    }
}

/** A fragment manager's saved state. */
class d0_2 : Parcelable {
    @JvmField var b: ArrayList<String>? = null
    @JvmField var c: ArrayList<String>? = null
    @JvmField var d: Array<b_2?>? = null
    @JvmField var f: Int = 0
    @JvmField var g: String? = null
    @JvmField var h: ArrayList<String>? = null
    @JvmField var i: ArrayList<c_2>? = null
    @JvmField var j: ArrayList<X_2>? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(b)
        dest.writeStringList(c)
        dest.writeTypedArray(d, flags)
        dest.writeInt(f)
        dest.writeString(g)
        dest.writeStringList(h)
        dest.writeTypedList(i)
        dest.writeTypedList(j)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<d0_2> = typed(22)
    }
}

/** A fragment's saved state (no fields are read by the app). */
class h0_2(source: Parcel?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<h0_2> = typed(23)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> typed(id: Int): Parcelable.Creator<T> = ParcelCreator(id) as Parcelable.Creator<T>
