package model

/** A stream loader over a byte source. */
class StreamLoaderFactory(@JvmField val source: ByteSource) : DataFetcher<java.io.InputStream>
