// Stand-in for the DataStore registry of files that are open, by absolute path.
package app.storage

object FileCacheRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val openFiles: MutableMap<String, Any?> = LinkedHashMap()
}
