package app.util

/** Shared value providers. */
object Providers {
    /** Provides no value. */
    @JvmField val defaultProvider: () -> Any? = { null }
}
