package app.converter

import H9.P
import Q9.l
import E9.c_2
import k9.n_2

internal class JsonResponseConverter(private val kType: n_2) : Converter {
    companion object {
        private val json = l.a(JsonDefaults)
    }

    override fun convert(responseBody: P?): Any? {
        // A null body returns null without decoding.
        if (responseBody == null) return null
        // use closes the body even when decoding throws; a null string skips decoding.
        return responseBody.use { responseBody ->
            responseBody.string()?.let { json.a(it, com.bumptech.glide.d_2.v(c_2.d.b, kType)) }
        }
    }
}
