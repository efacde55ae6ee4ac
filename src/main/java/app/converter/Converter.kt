package app.converter

import H9.P

/** Turns a response body into a value. */
interface Converter {
    fun convert(responseBody: P?): Any?
}
