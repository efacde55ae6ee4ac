/*
 * Round-trips payloads through a Parcel and back through ParcelCreator, whose integer picks the
 * type to rebuild: 1 for CallPayload, 2 for AdRequestPayload, 9 for MediaQueuePayload and 0 for
 * ParcelItem. Each value is written, the parcel is rewound, and the value is read back and
 * compared by equality or by one field.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.adpayload.AdRequestPayload
import app.payload.CallPayload
import app.queue.MediaQueuePayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    /**
     * Writes with flags 0 and rewinds to position 0 so the creator reads from the start; finally
     * recycles the parcel even when reading throws.
     */
    private fun roundTrip(value: Parcelable, id: Int): Any? {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return ParcelCreator(id).createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun payloadsRoundTripThroughTheirIds() {
        assertEquals(CallPayload("Ana", 7, "video"), roundTrip(CallPayload("Ana", 7, "video"), 1))
        // Both nullable fields are null here, and the round trip is expected to give back nulls
        // rather than defaults.
        assertEquals(CallPayload(null, null, "x"), roundTrip(CallPayload(null, null, "x"), 1))
        assertEquals(AdRequestPayload(2, null, true), roundTrip(AdRequestPayload(2, null, true), 2))
        val queue = MediaQueuePayload().apply { index = 4 }
        assertEquals(4, (roundTrip(queue, 9) as MediaQueuePayload).index)
    }

    @Test
    fun nestedItemAndArraysKeepTheirTypes() {
        val item = ParcelItem().apply { index = 3; payload = CallPayload("a", 1, "b") }
        val back = roundTrip(item, 0) as ParcelItem
        assertEquals(3, back.index)
        assertEquals(CallPayload("a", 1, "b"), back.payload)
        // For id 1, newArray(2) must return a typed CallPayload array, not an Object array, so its
        // component type is checked.
        assertEquals(CallPayload::class.java, ParcelCreator(1).newArray(2).javaClass.componentType)
    }
}
