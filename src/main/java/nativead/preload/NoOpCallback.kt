/*
 * Callback that ignores all events; its shared instance is a slot's default.
 */
package nativead.preload

class NoOpCallback : (PreloadEvent) -> Unit {
    override fun invoke(event: PreloadEvent) = Unit

    companion object {
        val instance = NoOpCallback()
    }
}
