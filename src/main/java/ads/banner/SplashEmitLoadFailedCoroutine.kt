/*
 * Sends LoadFailedEvent on adEvents, suspending while emit does.
 */
package ads.banner

import ads.state.LoadFailedEvent

suspend fun AdManager.splashEmitLoadFailedCoroutine() {
    adEvents.emit(LoadFailedEvent)
}
