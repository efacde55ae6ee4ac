package app.descriptor

import kotlinx.serialization.KSerializer

/** The serializer of a Triple: one serializer per component. */
class TripleElementSerializer(
    val firstSerializer: KSerializer<*>,
    val secondSerializer: KSerializer<*>,
    val thirdSerializer: KSerializer<*>
)
