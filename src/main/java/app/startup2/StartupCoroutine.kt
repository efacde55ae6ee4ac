/*
 * Suspending startup step that calls load on a UuidList constructed with 0.
 */
package app.startup2

import helpers.UuidList

suspend fun startupCoroutine() {
    UuidList(0).load()
}
