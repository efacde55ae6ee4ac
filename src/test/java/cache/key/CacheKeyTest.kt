/*
 * Tests value equality, hashing and digest input for ObjectKey, IntegerKeyWrapper and EmptyKey.
 * digest feeds a key into a new SHA-256 MessageDigest through updateDigest, so keys that write the
 * same bytes give equal digests.
 */
package cache.key

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.MessageDigest

class CacheKeyTest {
    private fun digest(key: cache.CacheKey): ByteArray =
        MessageDigest.getInstance("SHA-256").also { key.updateDigest(it) }.digest()

    @Test
    fun keysAreEqualByValue() {
        // The second string is built from chars, so it is a separate instance; equality has to
        // come from its contents, not identity.
        assertEquals(ObjectKey("a/b.png"), ObjectKey(String(charArrayOf('a', '/', 'b', '.', 'p', 'n', 'g'))))
        assertEquals(ObjectKey(1).hashCode(), ObjectKey(1).hashCode())
        assertNotEquals(ObjectKey("a"), ObjectKey("b"))
        assertEquals(IntegerKeyWrapper(3, ObjectKey("x")), IntegerKeyWrapper(3, ObjectKey("x")))
        assertEquals(IntegerKeyWrapper(3, ObjectKey("x")).hashCode(), IntegerKeyWrapper(3, ObjectKey("x")).hashCode())
        assertNotEquals(IntegerKeyWrapper(3, ObjectKey("x")), IntegerKeyWrapper(4, ObjectKey("x")))
        assertArrayEquals(digest(IntegerKeyWrapper(3, ObjectKey("x"))), digest(IntegerKeyWrapper(3, ObjectKey("x"))))
    }

    @Test
    fun integerWrapperDigestsTheKeyThenFourBigEndianBytes() {
        val expected = MessageDigest.getInstance("SHA-256")
        expected.update("x".toByteArray(Charsets.UTF_8))
        // For wrapper (1, "x"), the digest input is the UTF-8 bytes of x followed by 1 as four
        // big-endian bytes, 00 00 00 01. EmptyKey writes nothing, so its digest matches a digest
        // of no input.
        expected.update(byteArrayOf(0, 0, 0, 1))
        assertArrayEquals(expected.digest(), digest(IntegerKeyWrapper(1, ObjectKey("x"))))
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest(EmptyKey.instance))
    }

    @Test
    fun objectKeyRefusesNull() {
        assertThrows(NullPointerException::class.java) { ObjectKey(null) }
    }
}
