package app.request

/** A SQL query with its arguments bound through a callback. */
interface Query {
    val query: String?

    fun bind(callback: QueryArgumentBinder)
}

/** Receives a query's bound arguments. */
interface QueryArgumentBinder
