package emoji

import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** A downloadable-font emoji config: b is its metadata loader. */
class FontConfig(@JvmField val b: Any?)

/** Loads the emoji metadata and reports to the callback. */
interface MetadataLoader {
    fun load(callback: LoaderCallbackWrapper)
}

/** The font metadata loader's state: the executor its work runs on, set under lock. */
open class FontMetadataLoader {
    @JvmField val lock = Any()
    @JvmField var executor: Executor? = null
}

/** Hands the load's result to the callback, then shuts the executor down. */
class LoaderCallbackWrapper(@JvmField val callback: com.facebook.appevents.i_2, @JvmField val executor: ThreadPoolExecutor) {
    fun onFailed(throwable: Throwable) {
        try {
            callback.u(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
