package app.state

/** The selected bottom-navigation item id that a tab change hands to the home ad flow. */
class BadgeState(val value: Int)
