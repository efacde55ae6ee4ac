package R8

/** The app's own "no result" value (a): what a callback returns when it has nothing to give. */
object y_2 {
    @JvmField
    val a: Unit = Unit
}
