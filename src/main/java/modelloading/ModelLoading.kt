package modelloading

/** A loader for one model type (image loading). */
interface DataFetcher<T>

/** Builds a loader from the registry of loaders. */
interface DataFetcherFactory {
    fun build(loaderRegistry: LoaderRegistry): DataFetcher<*>
}

/** The registry that hands out a loader per model and data class. */
interface LoaderRegistry {
    fun build(modelClass: Class<*>, dataClass: Class<*>?): DataFetcher<*>
}
