/*
 * Robolectric tests that drive the message bridge from end to end. Each test builds a JSON message
 * and passes it to the bridge's dispatch. It then drains the main looper so that handlers posted
 * there can run, and reads the last entry of the bridge's outgoing list as the answer. Before each
 * test, setUp stores the application in i_2.a_5. It runs a DispatchRunnable only if the object
 * from i_2.e() is not started yet, so the module handlers exist before the first message and are
 * not registered twice.
 */
package ad.view.bridge

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import async.DispatchRunnable
import async.FutureCallback
import com.facebook.appevents.i_2
import futures.ResultFuture
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    /**
     * A getter, not a stored field, so every use asks i_2.e() again instead of keeping a reference
     * taken when the test was built.
     */
    private val bridge get() = i_2.e().bridge()

    @Before
    fun setUp() {
        // This must be set before the start runnable runs, because that runnable is given i_2.a_5
        // as its context.
        i_2.a_5 = RuntimeEnvironment.getApplication()
        // the controller's start (Controller.create) registers the native modules
        if (!i_2.e().started) DispatchRunnable(-1, i_2.a_5, i_2.e().bridge()).run()
    }

    // A message from the controller, as the page sends it
    private fun send(type: String, payload: String = "{}"): AdMessage {
        // m_type selects the handler. m_id is fixed at 7 so that lastReply can check that the
        // answer belongs to this message.
        val json = JSONObject(payload).put("m_type", type).put("m_id", 7)
        val message = AdMessage(AdParams(json))
        bridge.dispatch(message)
        // Handlers may post their reply to the main looper. Idling runs those posts, so the reply
        // is in outgoing before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    /**
     * Fails if anything other than a reply to message 7 was sent last, for example a touch event
     * sent after the reply.
     */
    private fun lastReply(): JSONObject {
        val reply = bridge.outgoing.last()
        assertEquals("reply", reply.type)
        assertEquals(7, reply.messageId)
        return reply.params.json
    }

    @Test
    fun aCommandIsDispatchedToItsHandlerAndRepliedTo() {
        // "abc" is the standard SHA-1 test input, so the expected hex digest is fixed.
        send("Crypto.sha1", """{"data":"abc"}""")
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", lastReply().getString("sha1"))
        // Asks for three UUIDs. Only the length of the array is checked, not the values.
        send("Crypto.uuids", """{"number":3}""")
        assertEquals(3, lastReply().getJSONArray("uuids").length())
    }

    @Test
    fun containerCreateRegistersItsCommandsAndDestroyUnregistersThem() {
        // id 2 and module_id 4 are expected to come back later, as the id and moduleId of the
        // touch event.
        send("AdContainer.create", """{"ad_session_id":"s1","id":2,"width":300,"height":250,"module_id":4}""")
        assertTrue(lastReply().getBoolean("success"))
        val container = i_2.e().adViewRegistry.containers["s1"]!!
        // Creating the container registers 8 listeners. The one at index 6 is expected among the
        // listeners for ImageView.create.
        assertEquals(8, container.registeredListeners.size)
        assertTrue(bridge.listenerMap["ImageView.create"]!!.contains(container.registeredListeners[6]))

        // An image view made by message reports touches with the container's id and module
        send("ImageView.create", """{"ad_session_id":"s1","container_id":2,"id":5,"x":10,"y":20,"width":50,"height":40,"filepath":"/none"}""")
        val image = container.imageViews[5]!!
        // The touch is at (3, 4) in an image placed at x=10. container_x is then expected to be 10
        // + 3 = 13, which is the view's offset added to the touch point.
        image.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3f, 4f, 0))
        val touch = bridge.outgoing.last()
        assertEquals("AdContainer.on_touch_began", touch.type)
        assertEquals(4, touch.moduleId)
        assertEquals(2, touch.params.getInt("id"))
        assertEquals(13, touch.params.getInt("container_x"))

        // Destroy must remove the container from the registry, mark it destroyed, and unregister
        // the handlers bound to its image view.
        send("AdContainer.destroy", """{"ad_session_id":"s1"}""")
        assertNull(i_2.e().adViewRegistry.containers["s1"])
        assertTrue(container.destroyed)
        // The check compares each handler's view with the image by identity, so any handler still
        // bound to that exact view fails it.
        assertFalse(bridge.listenerMap["ImageView.set_image"]!!.any { it is ViewMessageHandler && it.view === image })
    }

    @Test
    fun fileSystemCommandsActOnRealFiles() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "fs")
        val file = File(dir, "a.json")
        send("FileSystem.create_directory", """{"filepath":"${dir.path}"}""")
        assertTrue(dir.isDirectory)
        // The data is a JSON string escaped inside the message JSON and is saved as utf8 text.
        send("FileSystem.save", """{"filepath":"${file.path}","data":"{\"k\":1}","encoding":"utf8"}""")
        send("FileSystem.load", """{"filepath":"${file.path}","encoding":"utf8"}""")
        // Load returns the saved text followed by a newline.
        assertEquals("{\"k\":1}\n", lastReply().getString("data"))
        // The nested, non-empty folder makes the delete recursive: sub/b.txt and sub must go
        // before dir itself can be removed.
        File(dir, "sub").mkdir()
        File(dir, "sub/b.txt").writeText("x")
        send("FileSystem.delete", """{"filepath":"${dir.path}"}""")
        assertTrue(lastReply().getBoolean("success"))
        assertFalse(dir.exists())
    }

    @Test
    fun listingRepliesAnObjectPerEntryAndTheControllerPageLiesUnderTheStorageRoot() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "list")
        File(dir, "sub").mkdirs()
        File(dir, "a.txt").writeText("x")
        send("FileSystem.listing", """{"filepath":"${dir.path}"}""")
        val entries = lastReply().getJSONArray("entries")
        // Maps each entry's filename to its is_folder flag, so the comparison does not depend on
        // the order of the listing.
        val folders = (0 until entries.length()).associate {
            entries.getJSONObject(it).getString("filename") to entries.getJSONObject(it).getBoolean("is_folder")
        }
        assertEquals(mapOf("sub" to true, "a.txt" to false), folders)
        // Running the start runnable again rebuilds the modules. The cast expects module 1 to be
        // an AdView2.
        DispatchRunnable(-1, i_2.a_5, bridge).run()
        val controller = bridge.modules[1] as AdView2
        // The controller page path is expected to be filesDir/adc3/ followed by a fixed file name.
        // Both are compared as plain strings.
        val root = File(RuntimeEnvironment.getApplication().filesDir, "adc3").absolutePath + "/"
        assertEquals(root + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5", controller.message.params.getString("filepath"))
    }

    @Test
    fun alertDialogAnswersWithTheButtonPressed() {
        // The reply is sent only once a button is clicked, not when the dialog opens.
        send("Alert.show", """{"title":"T","message":"M","positive":"Yes","negative":"No"}""")
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The click posts its reply to the main looper, which is drained before the reply is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(lastReply().getBoolean("positive"))
    }

    @Test
    fun heartbeatTimesOutUnlessAnswered() {
        // A fresh EventStore whose heartbeatTask only counts sends, so no real heartbeat goes out.
        val store = EventStore()
        var sent = 0
        store.heartbeatTask = Runnable { sent++ }
        // active must start as true so that the unanswered case can show it turning false.
        i_2.e().launchStatus.active = true

        // answered: the next heartbeat is sent after the interval
        var check = DispatchTask(16, store, HeartbeatTimeout(1000L))
        store.timeoutTask = check
        AdUtils.postDelayed(check, 1000L)
        // Answering before the deadline cancels the check. Idling for heartbeatInterval then runs
        // exactly one next heartbeat.
        store.onHeartbeatReply("{}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i_2.e().heartbeatInterval))
        assertEquals(1, sent)
        assertTrue(i_2.e().launchStatus.active)

        // unanswered: at the deadline the controller counts as gone and the heartbeat stops
        check = DispatchTask(16, store, HeartbeatTimeout(1000L))
        store.timeoutTask = check
        AdUtils.postDelayed(check, 1000L)
        // With no reply, 1000 ms of looper time reaches the deadline. active turns false and
        // heartbeatTask is cleared, so nothing more is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000L))
        assertFalse(i_2.e().launchStatus.active)
        assertNull(store.heartbeatTask)
    }

    @Test
    fun futureCompletesItsCallbacks() {
        val results = ArrayList<Any?>()
        val callback = object : FutureCallback {
            override fun onSuccess(result: Any?) { results.add(result) }
            override fun onFailure(t: Throwable) { results.add(t.message) }
        }
        val ok = ResultFuture()
        // The executor runs the listener inline, so the callback fires inside set and
        // setException. results therefore follows the completion order.
        ok.addListener(DispatchRunnable(0, ok, callback)) { it.run() }
        ok.set("done")
        val failed = ResultFuture()
        failed.addListener(DispatchRunnable(0, failed, callback)) { it.run() }
        failed.setException(IllegalStateException("broken"))
        assertEquals(listOf("done", "broken"), results)
    }

    @Test
    fun viewsMadeFromLocalFilesLeaveNoFileOpenAndAMissingImageKeepsItsGivenSize() {
        send("AdContainer.create", """{"ad_session_id":"s2","id":3,"width":300,"height":250,"module_id":4}""")
        // the player is handed the local video file, and the file is not left open
        val video = File(RuntimeEnvironment.getApplication().filesDir, "v.mp4").apply { writeText("video") }
        // The shadow player accepts any source by returning empty media info for it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        send("VideoView.create", """{"ad_session_id":"s2","container_id":3,"id":6,"width":300,"height":250,"filepath":"${video.path}"}""")
        // Resolves every link under /proc/self/fd to list the files this process has open. Links
        // that cannot be read are skipped.
        val open = File("/proc/self/fd").listFiles()!!.mapNotNull { runCatching { Files.readSymbolicLink(it.toPath()).toString() }.getOrNull() }
        assertFalse(video.canonicalPath in open)

        // a dpi-scaled image whose file is missing keeps the size it is given, on create and on set_bounds
        send("ImageView.create", """{"ad_session_id":"s2","container_id":3,"id":5,"x":10,"y":20,"width":50,"height":40,"filepath":"/none","dpi":true}""")
        val image = i_2.e().adViewRegistry.containers["s2"]!!.imageViews[5]!!
        assertEquals(40, image.layoutParams.height)
        send("ImageView.set_bounds", """{"ad_session_id":"s2","container_id":3,"id":5,"x":0,"y":0,"width":60,"height":30}""")
        assertEquals(30, image.layoutParams.height)
    }
}
