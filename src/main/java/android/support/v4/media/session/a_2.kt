package android.support.v4.media.session

/** The settings switches as last loaded: a = sound, b = vibration, c = notify. */
object a_2 {
    @JvmField
    var a: Boolean = true

    @JvmField
    var b: Boolean = false

    @JvmField
    var c: Boolean = true
}
