/*
 * Turns a response body into an object of the type given by kType, decoding its text with one
 * shared Json instance set up by JsonDefaults.
 */
package app.converter

import H9.P
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KType as n_2

internal class JsonResponseConverter(private val kType: n_2) : Converter {
    companion object {
        private val json = Json(builderAction = JsonDefaults)
    }

    override fun convert(responseBody: P?): Any? {
        if (responseBody == null) return null
        // use closes the body after reading, even when decoding throws, and a null string gives
        // null without decoding.
        return responseBody.use { responseBody ->
            responseBody.string()?.let { json.decodeFromString(json.serializersModule.serializer(kType), it) }
        }
    }
}
