package app.encoding.stream

import app.encoding.ObjectEncoder
import java.io.OutputStream

/** The stream values are encoded into, with the encoders for nested values. */
class ObjectStreamWriter(
    val stream: OutputStream,
    val encoders: Map<Any?, Any?>,
    val valueEncoders: Map<Any?, Any?>,
    val fallback: ObjectEncoder?
)
