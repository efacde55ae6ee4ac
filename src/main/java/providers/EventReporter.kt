package providers

/** Receives an event to report. */
interface EventReporter {
    fun reportEvent(event: Any?)
}
