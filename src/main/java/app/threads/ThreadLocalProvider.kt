package app.threads

import java.util.Random

/** A per-thread value; kind 5 holds a java.util.Random. */
class ThreadLocalProvider(private val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = when (kind) {
        5 -> Random()
        else -> null
    }
}
