package app.nativead

/** Layout variants of a native ad. */
enum class NativeLayout(val key: String) {
    LAYOUT_1("LAYOUT_1");

    /** The stored form of the variant (read as key and as value). */
    val value: String get() = key
}
