package jsontree

import kotlinx.serialization.json.JsonElement

/** Encodes into a tree of JSON elements, each put under the tag on top of tagStack. */
class TreeJsonEncoder {
    val tagStack = ArrayList<Any?>()
    val content = LinkedHashMap<String, JsonElement>()

    fun putElement(tag: String, element: JsonElement) {
        content[tag] = element
    }
}
