package loader

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import java.nio.channels.FileChannel

/** Opens the file channel of a descriptor. */
interface ByteSource {
    fun d(): FileChannel
}

/** Opens fetchers for content Uris and asset paths. */
interface DataFetcherFactory {
    fun openUriFetcher(uri: Uri): DataFetcher<*>
    fun openAssetFetcher(model: AssetManager, base: String): DataFetcher<*>
}

/** Builds a model loader from the registry. */
interface LoaderHook {
    fun buildLoader(factory: LoaderRegistry): ModelLoader
}

/** Gives the loader registered for a model class and a data class. */
interface LoaderRegistry {
    fun build(modelClass: Class<*>, dataClass: Class<*>): ModelLoader
}

/** Loads data for a model. */
interface ModelLoader

/**
 * Asset loader: either over an AssetManager with the factory that opens its fetchers, or over
 * Resources, turning resource ids into Uris for the base loader.
 */
class AssetLoader : ModelLoader {
    @JvmField val kind: Int
    @JvmField val assets: AssetManager?
    @JvmField val factory: DataFetcherFactory?
    @JvmField val resources: Resources?
    @JvmField val base: ModelLoader?

    constructor(kind: Int, assets: AssetManager, factory: DataFetcherFactory) {
        this.kind = kind
        this.assets = assets
        this.factory = factory
        this.resources = null
        this.base = null
    }

    constructor(resources: Resources, base: ModelLoader) {
        this.kind = 1
        this.assets = null
        this.factory = null
        this.resources = resources
        this.base = base
    }
}

/** Loader that reads the data through a byte source. */
class StreamLoaderFactory(@JvmField val source: ByteSource) : ModelLoader
