package app.encoding

import app.encoding.stream.ObjectStreamWriter

/** Writes one value to an object stream. */
interface Encoder {
    fun encode(value: Any, writer: ObjectStreamWriter)
}

/** The encoder used for values no class-specific encoder covers. */
interface ObjectEncoder : Encoder

class EncodingException(message: String) : Exception(message)
