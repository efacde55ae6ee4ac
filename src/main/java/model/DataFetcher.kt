package model

/** A loader of data of type T. */
interface DataFetcher<T>
