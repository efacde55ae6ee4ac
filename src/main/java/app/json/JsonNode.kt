package app.json

/** A JSON value in a tree: kotlinx-serialization's JsonElement. */
typealias JsonNode = kotlinx.serialization.json.JsonElement
