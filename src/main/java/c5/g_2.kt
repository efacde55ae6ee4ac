package c5

/** Checked before a reload policy is read; the reload gate needs nothing from it. */
object g_2 {
    @JvmStatic
    fun w() {
    }
}
