package H9

/**
 * The app's own HTTP client defaults that have no settings: authenticator NONE (a), cookie jar
 * NO_COOKIES (b), system DNS (c).
 */
class b_2 private constructor(@JvmField val name: String) {
    companion object {
        @JvmField
        val a = b_2("none")

        @JvmField
        val b = b_2("no-cookies")

        @JvmField
        val c = b_2("system-dns")
    }
}
