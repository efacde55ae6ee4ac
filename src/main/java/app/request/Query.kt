package app.request

/** A SQL query with its arguments bound through a callback. */
interface Query {
    val query: String?

    fun bind(callback: CallPlayCallback)
}

/** Receives a query's bound arguments. */
interface CallPlayCallback
