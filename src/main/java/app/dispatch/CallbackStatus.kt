package app.dispatch

/** The outcome handed with a name to a deferred status callback. */
enum class CallbackStatus {
    SUCCESS,
    FAILURE
}
