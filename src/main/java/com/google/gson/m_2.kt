package com.google.gson

/** A JSON read/write failure. */
class m_2 : JsonParseException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
