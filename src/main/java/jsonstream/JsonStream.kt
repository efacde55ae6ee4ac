/*
 * Short local names for Gson's streaming JSON reader, writer and malformed-input exception.
 */
package jsonstream

typealias JsonStreamReader = com.google.gson.stream.JsonReader

typealias JsonStreamWriter = com.google.gson.stream.JsonWriter

typealias MalformedJsonStreamException = com.google.gson.stream.MalformedJsonException
