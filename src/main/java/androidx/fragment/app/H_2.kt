package androidx.fragment.app

/** The app's own host activity of the login screen. */
open class H_2 : FragmentActivity()
