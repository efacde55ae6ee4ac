package model

/** Makes a loader, given the registry. */
interface DataFetcherFactory {
    fun createFetcher(registry: LoaderRegistry?): DataFetcher<*>
}
