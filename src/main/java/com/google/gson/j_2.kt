package com.google.gson

import com.google.gson.stream.JsonWriter
import typeinfo.TypeDescriptor
import java.lang.reflect.Type

/** The app's Gson instance: b = the adapter for a type, c = write a value as JSON. */
class j_2 {
    private val gson = Gson()

    fun <T> b(type: TypeDescriptor<T>): TypeAdapter<T> = gson.getAdapter(type.token)

    fun c(src: Any?, type: Type, writer: JsonWriter) = gson.toJson(src, type, writer)
}
