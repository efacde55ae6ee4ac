package H9

/** The app's own HTTP client default lists: connection specs (H) and protocols (G). */
object C_2 {
    @JvmField
    val H: List<Any> = listOf("MODERN_TLS", "CLEARTEXT")

    @JvmField
    val G: List<Any> = listOf("http/2", "http/1.1")
}
