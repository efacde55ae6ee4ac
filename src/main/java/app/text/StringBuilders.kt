/*
 * Builds a StringBuilder holding first followed by second, still open for further appends.
 */
package app.text

object StringBuilders {
    /**
     * Lets Java call it statically.
     */
    @JvmStatic
    fun of(first: String, second: String): StringBuilder = StringBuilder(first).append(second)
}
