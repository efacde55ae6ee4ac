package providers

/** Receives an event to report. */
interface ConsentListener {
    fun reportEvent(event: Any?)
}
