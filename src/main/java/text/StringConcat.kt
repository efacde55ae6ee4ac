/*
 * Joins three strings into a new StringBuilder, so callers can keep appending to it.
 */
package text

object StringConcat {
    @JvmStatic
    fun concat(first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(second).append(third)
}
