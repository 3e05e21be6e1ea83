// Stand-in for kotlinx.serialization's per-class entry: serializers keyed by their type arguments.
package serialcache

import java.util.concurrent.ConcurrentHashMap
import serialization.ValueSerializer

class CacheEntry {
    @JvmField val serializers = ConcurrentHashMap<List<TypeKey>, Result<ValueSerializer?>>()
}
