/*
 * Tests JsonResponseConverter on a Body whose string() returns fixed text and whose close()
 * records the call. The converter is built from a KType made by typeOf, so generic targets such as
 * Map<String, Int> and List<String?> decode with their element types. Both a null body and a body
 * whose text is null give null.
 */
package app.converter

import H9.P
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.typeOf

class JsonResponseConverterTest {
    private class Body(private val text: String?) : P() {
        var closed = false
        override fun string(): String? = text
        override fun close() {
            closed = true
        }
    }

    @Test
    fun decodesJsonOfTheGivenTypeAndClosesTheBody() {
        val body = Body("""{"audio":3,"video":5}""")
        assertEquals(mapOf("audio" to 3, "video" to 5), JsonResponseConverter(typeOf<Map<String, Int>>()).convert(body))
        // The body must be closed once it has been read.
        assertTrue(body.closed)
        assertEquals(listOf("a", null), JsonResponseConverter(typeOf<List<String?>>()).convert(Body("""["a",null]""")))
    }

    @Test
    fun nullBodyOrTextGivesNull() {
        assertNull(JsonResponseConverter(typeOf<Map<String, Int>>()).convert(null))
        assertNull(JsonResponseConverter(typeOf<Map<String, Int>>()).convert(Body(null)))
    }
}
