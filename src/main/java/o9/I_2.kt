package o9

/** The app's own finished deferred value: b gives the result it completed with. */
fun interface I_2 {
    fun b(): Any?
}
