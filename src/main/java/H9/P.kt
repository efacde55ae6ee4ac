package H9

import java.io.Closeable

/** An HTTP response body: read once as text, then closed. */
abstract class P : Closeable {
    abstract fun string(): String?
}
