package app.ads

/** A native slot of one ad unit ([buttonText] names the unit): on or off, its layout, the indicator. */
open class ButtonConfigAlt(
    val default: Boolean,
    val layoutRes: Int,
    val buttonText: String,
    val showIndicator: Boolean
)
