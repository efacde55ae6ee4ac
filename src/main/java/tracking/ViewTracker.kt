package tracking

/** Marks a handler that takes part in ad-view tracking (no members are called). */
interface ViewTracker
