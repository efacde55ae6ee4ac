package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource

/**
 * The app's own merged local fetcher: it runs Glide's public fetcher picked by its subclass
 * (kind 0 a file descriptor, any other kind a stream).
 */
abstract class e_2<T>(private val delegate: DataFetcher<*>) : DataFetcher<T> {
    @Suppress("UNCHECKED_CAST")
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in T>) {
        (delegate as DataFetcher<T>).loadData(priority, callback)
    }

    override fun cleanup() = delegate.cleanup()

    override fun cancel() = delegate.cancel()

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<T> = delegate.dataClass as Class<T>

    override fun getDataSource(): DataSource = delegate.dataSource
}

/** Fetcher for a content Uri. */
class a_2<T>(resolver: ContentResolver, uri: Uri, kind: Int) : e_2<T>(
    if (kind == 0) FileDescriptorLocalUriFetcher(resolver, uri) else StreamLocalUriFetcher(resolver, uri)
)

/** Fetcher for an asset path. */
class j_2<T>(assets: AssetManager, path: String, kind: Int) : e_2<T>(
    if (kind == 0) FileDescriptorAssetPathFetcher(assets, path) else StreamAssetPathFetcher(assets, path)
)
