/*
 * A kotlinx.serialization serializer that writes and reads a model as a single string primitive,
 * with no structure of its own.
 */
package data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The serializer Companion.serializer() hands out: the model as its text form. */
object ModelSerializer : KSerializer<String> {
    /**
     * A string kind makes formats such as JSON emit a bare string, and "data.model" is the
     * descriptor's serial name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("data.model", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)

    override fun deserialize(decoder: Decoder): String = decoder.decodeString()
}
