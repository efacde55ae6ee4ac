package D6

/** The app's own record of failed HTTP routes. */
class d_2 {
    @JvmField
    val failed: MutableSet<Any> = LinkedHashSet()
}
