package app.nativead

/** Layout variants of a native ad. */
enum class NativeLayout {
    LAYOUT_1,
}
