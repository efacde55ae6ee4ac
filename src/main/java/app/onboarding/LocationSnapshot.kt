package app.onboarding

/** The last location fix a location reader (PackedState kind 0) has seen. */
class LocationSnapshot {
    var isNight: Boolean = false
    var nextUpdate: Long = 0L
}
