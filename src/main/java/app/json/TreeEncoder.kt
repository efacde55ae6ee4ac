package app.json

/**
 * Builds a JSON object from encoded elements: tags holds the property names being encoded,
 * innermost last, and putElement stores a finished element under its name.
 */
class TreeEncoder {
    @JvmField val tags: MutableList<String> = ArrayList()
    @JvmField val content: MutableMap<String, JsonNode> = LinkedHashMap()

    fun putElement(node: JsonNode, key: String) {
        content[key] = node
    }
}
