package loaders

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.e_2
import java.io.InputStream

/** Marks a handler that opens streams for a loader (no members are called). */
interface ByteSource

/** Opens stream fetchers for content Uris and asset paths. */
interface DataFetcherFactory {
    fun createUriFetcher(uri: Uri): e_2<InputStream>

    fun createAssetFetcher(manager: AssetManager, path: String): e_2<InputStream>
}

/** Builds a loader from the registry. */
interface LoaderHook {
    fun createLoader(registry: LoaderRegistry): DataFetcher<*>?
}

/** Gives the loader registered for a model class and a data class. */
interface LoaderRegistry {
    fun build(modelClass: Class<*>, dataClass: Class<*>): DataFetcher<*>
}

/** A model loader producing data of type T. */
interface DataFetcher<T>

/** Asset stream loader: over an AssetManager with its fetcher factory, or over Resources and a base loader. */
class AssetLoader : DataFetcher<InputStream> {
    @JvmField val assets: AssetManager?
    @JvmField val factory: DataFetcherFactory?
    @JvmField val resources: Resources?
    @JvmField val base: DataFetcher<*>?

    constructor(kind: Int, assets: AssetManager, factory: DataFetcherFactory) {
        this.assets = assets
        this.factory = factory
        this.resources = null
        this.base = null
    }

    constructor(resources: Resources, base: DataFetcher<*>) {
        this.assets = null
        this.factory = null
        this.resources = resources
        this.base = base
    }
}

/** Loader that reads through a byte source. */
class StreamLoaderFactory(@JvmField val source: ByteSource) : DataFetcher<InputStream>

/** Recently built models, up to a size. */
class ModelCache(@JvmField val maxSize: Long) {
    @JvmField val entries = LinkedHashMap<Any?, Any?>()
}
