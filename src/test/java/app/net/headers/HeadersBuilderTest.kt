/*
 * Tests HeadersBuilder's lookup and removal by name in any case, its splitting of raw header
 * lines, and its rejection of bad names and values.
 */
package app.net.headers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class HeadersBuilderTest {
    @Test
    fun addThenGetIgnoresCaseAndTakesTheLastValue() {
        val builder = HeadersBuilder(1)
        // There are two adds under names that differ only in case, and the lookup expects the
        // later value, so only case folding and last-wins order are checked, not trimming of the
        // padded value.
        builder.add("Content-Type", " text/plain ")
        builder.add("content-type", "application/json")
        assertEquals("application/json", builder["CONTENT-TYPE"])
        assertNull(builder["Accept"])
    }

    @Test
    fun removeAllDropsEveryCaseOfTheNameAndLinesSplitAtTheFirstColonAfterTheStart() {
        val builder = HeadersBuilder(2)
        builder.add("X-A", "1")
        // The leading colon belongs to the name, so the split is at the second colon, giving the
        // name :path and the value /x; once both X-A entries are removed, build holds only this
        // pair.
        builder.addLine(":path:/x")
        builder.add("x-a", "2")
        builder.removeAll("X-a")
        assertNull(builder["x-A"])
        assertEquals("/x", builder[":path"])
        assertEquals(listOf(":path", "/x"), builder.build().namesAndValues.toList())
    }

    @Test
    fun addRejectsBadNamesAndValues() {
        val builder = HeadersBuilder(1)
        // An empty name, a name with a space and a value with a newline are each expected to throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { builder.add("", "v") }
        assertThrows(IllegalArgumentException::class.java) { builder.add("Bad Name", "v") }
        assertThrows(IllegalArgumentException::class.java) { builder.add("Name", "line\nbreak") }
    }
}
