package com.google.gson

/** A JSON syntax error (stored text that is not valid JSON). */
class r_2(cause: Throwable) : JsonParseException(cause)
