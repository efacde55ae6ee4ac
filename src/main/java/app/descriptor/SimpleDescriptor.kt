package app.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

/** A class descriptor built element by element: the names and descriptors of its elements. */
class SimpleDescriptor(
    val elementNames: List<String>,
    val elementDescriptors: List<SerialDescriptor>
)
