package app.textio

/** A small text buffer: bytes as characters, numbers as lower-case hex. */
class TextBuffer {
    private val text = StringBuilder()

    fun writeByte(b: Int): TextBuffer = apply { text.append(b.toChar()) }

    fun writeHex(v: Long): TextBuffer = apply { text.append(java.lang.Long.toHexString(v)) }

    fun readUtf8(): String = text.toString().also { text.setLength(0) }
}
