package app.chars

/** Character helpers of the host-name parser. */
object CharUtils {
    /** The value of a hex digit, or -1 when the character is not one. */
    fun hexDigitValue(c: Char): Int = Character.digit(c, 16)
}
