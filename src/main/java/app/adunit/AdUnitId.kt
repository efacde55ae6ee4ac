package app.adunit

import android.os.Parcelable

/** The ad unit ids of one placement: one id, or two/three floors from the highest down. */
sealed interface AdUnitId : Parcelable
