/*
 * Sets a JSON builder to skip unknown keys, coerce invalid input values, encode defaults and omit
 * null properties.
 */
package app.converter

import kotlinx.serialization.json.JsonBuilder as h_2

internal object JsonDefaults : (h_2) -> Unit {
    override fun invoke(json: h_2) {
        json.ignoreUnknownKeys = true
        json.encodeDefaults = true
        json.explicitNulls = false
        json.coerceInputValues = true
    }
}
