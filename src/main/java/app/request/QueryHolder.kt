package app.request

class QueryHolder : Query {
    // 2 prints the query in angle brackets; every other kind uses the default toString
    private val kind: Int
    override var query: String? = null
    /**
     * With no arguments, query stays null and kind is 1, so toString uses the default.
     */
    constructor() {
        this.kind = 1
    }
    constructor(query: String, preloadType: Int) {
        this.kind = preloadType
        this.query = query
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "<$query>"
            else -> super.toString()
        }
    }

    override fun bind(callback: QueryArgumentBinder) {}
}
