package app.network

/** When a screen may reload its ad: the policy's own condition and its remote switch. */
interface ReloadPolicy {
    fun canReload(): Boolean

    fun isEnabled(): Boolean
}
