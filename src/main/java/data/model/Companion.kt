/*
 * The private constructor stops other code creating instances; serializer() returns
 * ModelSerializer.
 */
package data.model

import kotlinx.serialization.KSerializer

class Companion private constructor() {
    fun serializer(): KSerializer<*> {
        return ModelSerializer
    }
}
