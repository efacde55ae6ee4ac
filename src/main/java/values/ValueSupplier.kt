package values

/** Supplies a value. */
interface ValueSupplier {
    fun get(): Any?
}
