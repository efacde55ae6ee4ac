package transportruntime

import events.EventEncoding
import events.TransportEvent
import events.TransportSource
import sessions.SessionEncoder

/** Gives transports that send events; with no backend here a scheduled event is only reported done. */
open class TransportRuntimeFactory : TransportSource {
    fun getTransport(name: String, encoding: EventEncoding, encoder: SessionEncoder): Transport = Transport(name)

    class Transport(@JvmField val name: String) {
        fun schedule(event: TransportEvent, callback: Any?) {
            (callback as? Runnable)?.run()
        }
    }
}
