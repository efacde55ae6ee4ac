/*
 * Rebuilds objects of many Parcelable types from a Parcel, choosing the type by the id fixed at
 * construction. createFromParcel and newArray switch on the same id, so the objects and arrays
 * from one creator share a type, and ids without a branch fall to the else case in both. The
 * branches that read field by field must read in exactly the writer's order, since a Parcel
 * carries no field names.
 */
package app.parcel

import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import androidx.fragment.app.X_2
import androidx.fragment.app.b_2
import androidx.fragment.app.c_2
import androidx.fragment.app.d0_2
import androidx.fragment.app.h0_2
import androidx.recyclerview.widget.j0_2
import androidx.recyclerview.widget.k0_2
import androidx.recyclerview.widget.v_2
import androidx.versionedparcelable.ParcelImpl
import com.facebook.a_2
import com.facebook.i_2
import com.facebook.j_2
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import app.payload.CallPayload
import app.adpayload.AdRequestPayload
import app.adpayload.AdResponsePayload
import app.media.MediaPayload
import app.rating.RatingPayload
import app.rating.RatingResultPayload
import app.queue.MediaQueuePayload

class ParcelCreator(private val id: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(source: Parcel): Any? = when (id) {

        // Reads an int, then a nested Parcelable with ParcelItem's class loader so that its class
        // can be resolved.
        0 -> ParcelItem().apply {
            index = source.readInt()
            payload = source.readParcelable(ParcelItem::class.java.classLoader)
        }

        1 -> {
            // A nullable int is written as a flag int, followed by the value only when the flag is
            // nonzero: ints 1, 42 give 42, and a lone 0 gives null. Reading it first puts it ahead
            // of both strings in the stream, even though it is the second argument.
            val number = if (source.readInt() == 0) null else source.readInt()
            CallPayload(
                source.readString(),
                number,
                source.readString()
            )
        }

        // Arguments are evaluated left to right: an int, then a flagged nullable int, then a
        // boolean that is true for any nonzero int.
        2 -> AdRequestPayload(
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt() != 0
        )

        // Same layout as id 1: a flagged int, then two strings.
        3 -> {
            val number = if (source.readInt() == 0) null else source.readInt()
            AdResponsePayload(
                source.readString(),
                number,
                source.readString()
            )
        }

        4 -> ParcelImpl.CREATOR.createFromParcel(source)

        // The constructor consumes the leading data, and the apply block reads on from there. Here
        // looping is true only for exactly 1, whereas ids 2 and 7 accept any nonzero int.
        5 -> MediaPayload(source).apply {
            title = source.readString()
            volume = source.readFloat()
            looping = source.readInt() == 1
            uri = source.readString()
            width = source.readInt()
            height = source.readInt()
        }

        6 -> WrappedParcelable(source)

        7 -> RatingPayload(
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt() != 0
        )

        8 -> {
            val number = if (source.readInt() == 0) null else source.readInt()
            RatingResultPayload(
                source.readString(),
                number,
                source.readString()
            )
        }

        // The index follows whatever the constructor consumes.
        9 -> MediaQueuePayload(source).apply {
            index = source.readInt()
        }

        10 -> MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(source)

        11 -> {
            // Converts a framework MediaDescription to the compat type; a null from the framework
            // creator gives null.
            MediaDescription.CREATOR.createFromParcel(source)?.let {
                // The media URI may be carried in the extras; strip the helper keys once it is read.
                var extras: Bundle? = it.extras
                var mediaUri: Uri? = null
                if (extras != null) {
                    // A class loader must be set before getParcelable unparcels the Uri.
                    extras.classLoader = android.support.v4.media.session.a_2::class.java.classLoader
                    mediaUri = extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                    if (mediaUri != null) {
                        // Extras that hold only the URI and the null-bundle marker become null:
                        // {MEDIA_URI, NULL_BUNDLE_FLAG} gives null, while {MEDIA_URI, x} keeps
                        // just x. Without a URI, the bundle's keys are left as they are.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                }
                // A URI found in the extras overrides the description's own media URI.
                val parsed = MediaDescriptionCompat.Builder()
                    .setMediaId(it.mediaId)
                    .setTitle(it.title)
                    .setSubtitle(it.subtitle)
                    .setDescription(it.description)
                    .setIconBitmap(it.iconBitmap)
                    .setIconUri(it.iconUri)
                    .setExtras(extras)
                    .setMediaUri(mediaUri ?: it.mediaUri)
                    .build()
                parsed
            }
        }

        // This branch and those up to 18 hand the parcel to each type's own CREATOR or Parcel
        // constructor.
        12 -> MediaMetadataCompat.CREATOR.createFromParcel(source)

        13 -> RatingCompat.CREATOR.createFromParcel(source)

        14 -> MediaSessionCompat.QueueItem.CREATOR.createFromParcel(source)

        // 15 (the session's result-receiver wrapper) is package-private in androidx.media, so
        // it has no branch here.

        16 -> MediaSessionCompat.Token.CREATOR.createFromParcel(source)

        17 -> ParcelableVolumeInfo(source)

        18 -> PlaybackStateCompat.CREATOR.createFromParcel(source)

        19 -> b_2(source)

        20 -> c_2(source)

        21 -> X_2().apply {
            b = source.readString()
            c = source.readInt()
        }

        // Reads two string lists, a b_2 array, an int, a string and a string list, then c_2 and
        // X_2 lists, with each nested item built by that type's CREATOR.
        22 -> d0_2().apply {
            g = null
            h = ArrayList()
            i = ArrayList()
            b = source.createStringArrayList()
            c = source.createStringArrayList()
            d = source.createTypedArray(b_2.CREATOR)
            f = source.readInt()
            g = source.readString()
            h = source.createStringArrayList()
            i = source.createTypedArrayList(c_2.CREATOR)
            j = source.createTypedArrayList(X_2.CREATOR)
        }

        23 -> h0_2(source)

        // Reads two ints, then a flag that is true only for 1.
        24 -> v_2().apply {
            b = source.readInt()
            c = source.readInt()
            d = source.readInt() == 1
        }

        25 -> j0_2().apply {
            b = source.readInt()
            c = source.readInt()
            f = source.readInt() == 1
            // An explicit count comes before the array. At 0 or less, nothing more is read and d
            // is not assigned. readIntArray reads its own length prefix and throws if it differs
            // from the allocated size, so both counts must agree.
            val size = source.readInt()
            if (size > 0) {
                d = IntArray(size)
                source.readIntArray(d)
            }
        }

        // Reads three ints, the third doubling as f's length, then h's length; each array is read
        // only when its length is positive and is checked as in id 25. Three flags that are true
        // only for 1 follow, then a list loaded with j0_2's class loader.
        26 -> k0_2().apply {
            b = source.readInt()
            c = source.readInt()
            d = source.readInt()

            if (d > 0) {
                f = IntArray(d)
                source.readIntArray(f)
            }

            g = source.readInt()

            if (g > 0) {
                h = IntArray(g)
                source.readIntArray(h)
            }

            j = source.readInt() == 1
            k = source.readInt() == 1
            l = source.readInt() == 1
            i = source.readArrayList(j0_2::class.java.classLoader)
        }

        27 -> a_2(source)

        28 -> i_2(source)

        else -> j_2(source)
    }

    /**
     * Each array has the branch's class as its runtime element type. The unchecked cast succeeds
     * because JVM arrays are covariant, but storing an object of another type into one throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (id) {

        0 -> arrayOfNulls<ParcelItem>(size)
        1 -> arrayOfNulls<CallPayload>(size)
        2 -> arrayOfNulls<AdRequestPayload>(size)
        3 -> arrayOfNulls<AdResponsePayload>(size)
        4 -> arrayOfNulls<ParcelImpl>(size)
        5 -> arrayOfNulls<MediaPayload>(size)
        6 -> arrayOfNulls<WrappedParcelable>(size)
        7 -> arrayOfNulls<RatingPayload>(size)
        8 -> arrayOfNulls<RatingResultPayload>(size)
        9 -> arrayOfNulls<MediaQueuePayload>(size)
        10 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        11 -> arrayOfNulls<MediaDescriptionCompat>(size)
        12 -> arrayOfNulls<MediaMetadataCompat>(size)
        13 -> arrayOfNulls<RatingCompat>(size)
        14 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
        16 -> arrayOfNulls<MediaSessionCompat.Token>(size)
        17 -> arrayOfNulls<ParcelableVolumeInfo>(size)
        18 -> arrayOfNulls<PlaybackStateCompat>(size)
        19 -> arrayOfNulls<b_2>(size)
        20 -> arrayOfNulls<c_2>(size)
        21 -> arrayOfNulls<X_2>(size)
        22 -> arrayOfNulls<d0_2>(size)
        23 -> arrayOfNulls<h0_2>(size)
        24 -> arrayOfNulls<v_2>(size)
        25 -> arrayOfNulls<j0_2>(size)
        26 -> arrayOfNulls<k0_2>(size)
        27 -> arrayOfNulls<a_2>(size)
        28 -> arrayOfNulls<i_2>(size)

        else -> arrayOfNulls<j_2>(size)
    } as Array<Any?>
}
