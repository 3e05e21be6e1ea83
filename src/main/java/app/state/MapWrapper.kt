package app.state

import androidx.collection.MutableScatterMap

/**
 * Saved state of keyed screen parts: [stored] holds the restored (and later saved) values by key,
 * [holders] the value holders registered while a keyed part is shown.
 */
class MapWrapper(restored: Map<String, Any?>) {
    val stored: MutableMap<Any?, Any?> = LinkedHashMap(restored)
    val holders = MutableScatterMap<Any?, Any?>(8)
}
