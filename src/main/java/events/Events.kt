package events

/** How events are encoded for a transport. */
class EventEncoding(@JvmField val name: String)

/** An event's sending priority. */
enum class EventPriority { DEFAULT, VERY_LOW, HIGHEST }

/** An event, its priority and product data. */
class TransportEvent(@JvmField val payload: Any?, @JvmField val priority: EventPriority, @JvmField val productData: Any?)

/** A source of event transports. */
interface TransportSource
