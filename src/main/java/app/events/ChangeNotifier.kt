/*
 * Single-method change callback; as a fun interface, a Kotlin lambda can implement it.
 */
package app.events

fun interface ChangeNotifier {
    fun notifyChanged()
}
