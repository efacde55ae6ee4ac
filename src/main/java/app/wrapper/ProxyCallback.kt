package app.wrapper

/** Told that a scheduled event was handed over (kind 21: a session event). */
class ProxyCallback(@JvmField val kind: Int) : Runnable {
    @Volatile
    var done: Boolean = false

    override fun run() {
        done = true
    }
}
