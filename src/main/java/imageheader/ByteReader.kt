package imageheader

import java.io.IOException

/** Reads an image header big-endian. */
interface ByteReader {
    fun readUShort(): Int

    fun readByte(): Short

    fun readFully(int: Int, byteArray: ByteArray?): Int

    fun skip(n: Long): Long
}

/** The stream ended before the header did. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")
