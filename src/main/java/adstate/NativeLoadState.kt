package adstate

/** Where a page's native ad is: loading, shown, seen, clicked, or failed to load. */
sealed class NativeLoadState {
    class Loading : NativeLoadState()
    object Success : NativeLoadState()
    object Impression : NativeLoadState()
    object Click : NativeLoadState()
    object Failed : NativeLoadState()
}
