package androidx.recyclerview.widget

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

// The app's own list-state parcelables; each CREATOR is the ParcelCreator id that reads it.

/** A linear list's saved anchor: position, offset, and whether the anchor is at the end. */
class v_2 : Parcelable {
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(b)
        dest.writeInt(c)
        dest.writeInt(if (d) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(24)
    }
}

/** A full-span item of a staggered grid: position, gap direction, gap per span, has-unwanted-gap. */
class j0_2 : Parcelable {
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: IntArray? = null
    @JvmField var f: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(b)
        dest.writeInt(c)
        dest.writeInt(if (f) 1 else 0)
        val gaps = d
        if (gaps != null && gaps.isNotEmpty()) {
            dest.writeInt(gaps.size)
            dest.writeIntArray(gaps)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(25)
    }
}

/** A staggered grid's saved state. */
class k0_2 : Parcelable {
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var f: IntArray? = null
    @JvmField var g: Int = 0
    @JvmField var h: IntArray? = null
    @JvmField var i: java.util.ArrayList<*>? = null
    @JvmField var j: Boolean = false
    @JvmField var k: Boolean = false
    @JvmField var l: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(b)
        dest.writeInt(c)
        dest.writeInt(d)
        if (d > 0) dest.writeIntArray(f)
        dest.writeInt(g)
        if (g > 0) dest.writeIntArray(h)
        dest.writeInt(if (j) 1 else 0)
        dest.writeInt(if (k) 1 else 0)
        dest.writeInt(if (l) 1 else 0)
        dest.writeList(i)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any?> = ParcelCreator(26)
    }
}
