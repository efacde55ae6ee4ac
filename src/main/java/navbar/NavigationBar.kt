package navbar

/** A bottom navigation bar and the listener told of item selections. */
class NavigationBar {
    @JvmField var selectedListener: Any? = null
}
