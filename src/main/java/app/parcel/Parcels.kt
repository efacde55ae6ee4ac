package app.parcel

import android.os.Parcel

/** Writes a nullable int as ParcelCreator reads it: a flag int, then the value when present. */
fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}
