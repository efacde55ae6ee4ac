/*
 * Wires one EditableTextView into a container by hand and registers two TextViewAction handlers
 * for it through i_2.c. It then checks four things: the bridge routes by m_type and by view id,
 * set_text changes only the view whose id matches, get_text sends the text out as a reply that
 * carries the message's m_id, and an unknown type is refused.
 */
package ad.view.bridge

import org.robolectric.RuntimeEnvironment
import com.facebook.appevents.i_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageDispatchTest {
    @Test
    fun aMessageReachesTheHandlersOfItsViewAndTheReplyGoesOut() {
        val context = RuntimeEnvironment.getApplication()
        val container = AdContainerInfo(context).apply { containerId = 3; adSessionId = "s" }
        val text = EditableTextView(context).apply { viewId = 9; this.container = container; adSessionId = "s" }
        container.addView(text)
        i_2.c("TextView.set_text", TextViewAction(text, 9))
        i_2.c("TextView.get_text", TextViewAction(text, 8))
        // Shared message fields. Container 3 and session "s" match the container built above, and
        // m_id 5 is checked on the reply.
        val header = """"container_id":3,"ad_session_id":"s","m_id":5"""
        val bridge = i_2.e().bridge()

        bridge.dispatch(AdMessage(AdParams(JSONObject("""{"m_type":"TextView.set_text","id":9,$header,"text":"hi"}"""))))
        assertEquals("hi", text.text.toString())
        // a message for another view of the container changes nothing
        bridge.dispatch(AdMessage(AdParams(JSONObject("""{"m_type":"TextView.set_text","id":8,$header,"text":"no"}"""))))
        bridge.dispatch(AdMessage(AdParams(JSONObject("""{"m_type":"TextView.get_text","id":9,$header}"""))))

        val reply = bridge.outgoing.last()
        assertEquals("reply", reply.type)
        assertEquals(5, reply.messageId)
        assertEquals("hi", reply.params.getString("text"))
        // dispatch returns false when no handler is registered for the type.
        assertFalse(bridge.dispatch(AdMessage(0, "No.such_command", AdParams())))
    }
}
