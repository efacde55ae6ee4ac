package app.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

/** The descriptor of a generated serializer: element names, and each element's descriptor. */
class GeneratedDescriptor(
    val elementNames: List<String>,
    private val elementDescriptors: List<SerialDescriptor>
) {
    fun elementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
}
