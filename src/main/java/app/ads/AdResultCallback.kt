package app.ads

import app.model.AdResult

/** Told an ad's result, and each change of its status. */
interface AdResultCallback {
    fun onAdResult(result: AdResult)

    fun onAdStatus(status: AdStatus)
}
