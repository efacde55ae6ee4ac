package androidx.lifecycle

/** The app's own saved state of a screen: a, its values by key. */
class I_2 {
    @JvmField val a: MutableMap<String, Any?> = HashMap()
}
