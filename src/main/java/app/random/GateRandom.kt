/*
 * A RandomSource whose local generator is read from a ThreadLocalProvider and cast to Random.
 */
package app.random

import app.threads.ThreadLocalProvider
import java.util.Random

class GateRandom : RandomSource() {

    val randomHolder = ThreadLocalProvider(5)

    override fun local(): Random = randomHolder.get() as Random
}
