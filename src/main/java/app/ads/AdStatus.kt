package app.ads

/** A status of an ad, as handed to [AdResultCallback.onAdStatus]. */
interface AdStatus
