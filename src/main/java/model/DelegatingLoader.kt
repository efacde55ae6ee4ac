package model

/** A loader that hands its work to a delegate. */
class DelegatingLoader(@JvmField val delegate: LoaderDelegate, @JvmField val kind: Int) : DataFetcher<Any>
