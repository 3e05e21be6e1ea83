// Stand-in for an ad SDK's cache of loaded ads by slot id.
package adcache

class AdRegistry {
    val loadedAds: MutableMap<String, Any?> = LinkedHashMap()
}
