package activityresult

import android.content.Intent

/** An activity's result: its code and data. */
class ResultData(@JvmField val resultCode: Int, @JvmField val data: Intent?)

/** Told the result of the external-offer dialog. */
interface ResultCallback {
    fun onOfferDialogResult(result: Any?)
}
