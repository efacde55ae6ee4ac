package consent

/** Marks a handler that listens for consent changes (no members are called). */
interface ConsentListener
