package nativead

/** A preloaded native ad: the SDK ad with the unit it came from and a sequence id for the logs. */
class NativeAd(
    val id: Int,
    val adUnitId: String,
    val nativeAd: com.google.android.gms.ads.nativead.NativeAd
) {
    override fun toString(): String = "NativeAd(id=$id, adUnitId=$adUnitId)"
}
