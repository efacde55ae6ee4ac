package stream

import app.ads.support.ClientHandler
import model.DataFetcher

/** A stream loader for URLs, over the handler that opens them. */
class UrlStreamLoader(@JvmField val handler: ClientHandler) : DataFetcher<java.io.InputStream>
