package y

import androidx.concurrent.futures.ResolvableFuture

/**
 * The app's own completer of a future: a is its tag, b the future it completes (cleared once the
 * outcome is accepted), c the cancellation hook, d whether an outcome was attempted.
 */
class h_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Sink? = null
    @JvmField var c: Any? = null
    @JvmField var d: Boolean = false

    /** The completer's side of the future: c takes the outcome. */
    class Sink(@JvmField val c: Delegate)

    /** A settable future: cancel, i sets a failure, h sets the value; each is false once done. */
    class Delegate {
        @JvmField val future: ResolvableFuture<Any?> = ResolvableFuture.create()

        fun cancel(mayInterrupt: Boolean): Boolean = future.cancel(mayInterrupt)

        fun i(failure: Throwable): Boolean = future.setException(failure)

        fun h(value: Any?): Boolean = future.set(value)
    }
}
