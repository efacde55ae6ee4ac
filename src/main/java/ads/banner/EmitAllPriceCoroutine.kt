/*
 * Sends AllPriceEvent on this AdManager's adEvents, suspending while emit does.
 */
package ads.banner

import ads.state.AllPriceEvent

suspend fun AdManager.emitAllPriceCoroutine() {
    adEvents.emit(AllPriceEvent)
}
