package serial

/**
 * JSON string escape tables by character code: escapeMarkers is 0 for a plain character, 1 when
 * escapeStrings holds its full \u00XX form, or the letter written after a backslash.
 */
object JsonEscapes {
    @JvmField
    val escapeStrings: Array<String?> = arrayOfNulls(93)

    @JvmField
    val escapeMarkers: ByteArray = ByteArray(93)

    init {
        for (c in 0 until 0x20) {
            escapeStrings[c] = "\\u" + Integer.toHexString(c).padStart(4, '0')
            escapeMarkers[c] = 1
        }
        val letters = mapOf('"' to '"', '\\' to '\\', '\t' to 't', '\b' to 'b', '\n' to 'n', '\r' to 'r', '\u000c' to 'f')
        for ((c, letter) in letters) {
            escapeStrings[c.code] = "\\" + letter
            escapeMarkers[c.code] = letter.code.toByte()
        }
    }
}
