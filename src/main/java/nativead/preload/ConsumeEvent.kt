/*
 * Event carrying a newly queued native ad to a slot's listener.
 */
package nativead.preload

import nativead.NativeAd

data class ConsumeEvent(
    val apNativeAd: NativeAd
) : PreloadEvent() {
    override fun toString(): String = "Consume(apNativeAd=$apNativeAd)"
}
