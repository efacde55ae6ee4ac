/*
 * Robolectric tests fixing four bridge rules: event throttling by window and by zone, CSV upload
 * of table rows, controller download retry and the wait for pending sessions, and delivery of an
 * event POST answered with HTTP 500.
 */
package ad.view.bridge

import android.content.ContentValues
import android.os.Bundle
import app.bridge.ModuleHandler
import com.sun.net.httpserver.HttpServer
import data.TableData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URL
import java.util.Collections
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class BridgeRulesTest {
    @Test
    fun eventThrottleLetsOnePerWindowAndThreePerZone() {
        // The throttle keeps static state, so it is reset first.
        EventThrottle.lastCheckSec = 0
        assertFalse(EventThrottle.shouldThrottle(0, null))
        // A second zone-less call at the same time value is throttled.
        assertTrue(EventThrottle.shouldThrottle(0, null))

        val zone = Bundle().apply { putString("zone_id", "z") }
        // Four calls for zone z at time 1: three pass, the fourth is throttled.
        val answers = (1..4).map { EventThrottle.shouldThrottle(1, zone) }
        assertEquals(listOf(false, false, false, true), answers)
    }

    @Test
    fun tableRowsAreUploadedAsCsvWithTextColumnsQuoted() {
        val table = TableData()
        // Type 3 is written quoted and type 1 bare, giving the row "open",5.
        table.columns.add(ColumnSpec().apply { name = "event"; type = 3 })
        table.columns.add(ColumnSpec().apply { name = "count"; type = 1 })
        table.rows.add(ContentValues().apply { put("event", "open"); put("count", 5) })
        val serializer = TableSerializer(2)
        serializer.rowsByTable["events"] = arrayListOf(TableEntry(table, "rows"))

        val json = serializer.toBridgeParams().json
        assertEquals(2, json.getInt("version"))
        assertEquals("\"open\",5", json.getJSONObject("events").getJSONArray("rows").getString(0))
    }

    @Test
    fun controllerDownloadIsRetriedUnlessVerifiedThenWaitsForPendingSessions() {
        val launch = ControllerState().apply { expectedSha1 = "0".repeat(40); loaded = true; active = true }
        MultiDispatcher(launch, 0).onMessage(null, null, null)
        // One message on a loaded, active controller state records exactly one download attempt.
        assertEquals(1, launch.downloadAttempts)

        AdController.allowUnverifiedController = true
        // pendingDone stays false while the session is in state 5 and turns true when it moves to
        // 6.
        val session = AdSession().apply { state = 5 }
        launch.sessionManager.sessions["s"] = session
        MultiDispatcher(launch, 0).onMessage(null, null, null)
        assertFalse(launch.pendingDone)
        session.setState(6)
        assertTrue(launch.pendingDone)
        AdController.allowUnverifiedController = false
    }

    @Test
    fun anEventPostAnsweredWithAnErrorStatusIsSentAndEndsWithoutAnError() {
        // Port 0 lets the system choose a free port, read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val received = Collections.synchronizedList(ArrayList<String>())
        server.createContext("/") { exchange ->
            received.add(GZIPInputStream(exchange.requestBody).readBytes().toString(Charsets.UTF_8))
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        try {
            ModuleHandler(URL("http://127.0.0.1:${server.address.port}/events"), 0).sendPayload("""{"e":1}""")
        } finally {
            server.stop(0)
        }
        assertEquals(listOf("""{"e":1}"""), received)
    }
}
