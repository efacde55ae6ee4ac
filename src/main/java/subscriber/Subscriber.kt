package subscriber

/** A component told about new sessions (no members are called). */
interface Subscriber
