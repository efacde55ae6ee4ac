package visit

/** Takes the ints of a container one by one. */
interface IntVisitor {
    fun appendInt(container: IntContainer, value: Int)
}

/** A source of ints handed to an IntVisitor. */
interface IntContainer
