package sessions

/** Encodes session events for a transport (kind 3: JSON). */
class SessionEncoder(@JvmField val owner: Any?, @JvmField val kind: Int)
