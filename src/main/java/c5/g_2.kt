package c5

/** Checked before a reload policy is read; the reload gate needs nothing from it. */
object g_2 {
    @JvmStatic
    fun w() {
    }

    /** A new back-stack entry for the destination and its arguments (context, lifecycle state and store are not kept). */
    @JvmStatic
    fun q(context: Any?, destination: u0.A_2, args: android.os.Bundle?, state: Any?, store: Any?): u0.j_2 = u0.j_2(destination, args)
}
