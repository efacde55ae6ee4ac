package app.converter

import E9.h_2

/**
 * Serves as the configuration block for the converter's shared json instance.
 */
internal object JsonDefaults : (h_2) -> Unit {
    override fun invoke(json: h_2) {
        json.c = true
        json.a = true
        json.b = false
        json.e = true
    }
}
