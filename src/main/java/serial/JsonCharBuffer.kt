package serial

/** A growable char buffer that JSON text is written into. */
class JsonCharBuffer {
    @JvmField var array: CharArray = CharArray(128)
    @JvmField var size: Int = 0

    /** Makes room for count more chars from position (growing at least twice). */
    fun ensureCapacity(position: Int, count: Int) {
        val needed = position + count
        if (array.size < needed) {
            array = array.copyOf(maxOf(needed, array.size * 2))
        }
    }

    fun append(text: String) {
        ensureCapacity(size, text.length)
        text.toCharArray(array, size, 0, text.length)
        size += text.length
    }

    override fun toString(): String = String(array, 0, size)
}
