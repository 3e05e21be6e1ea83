// Stand-in for a default registry entry and its shared defaults (read only as constants).
package registry

class Entry

class EntryDefaults {
    companion object {
        @JvmField
        val SHARED_DEFAULTS = EntryDefaults()
    }
}

object EntryTable {
    @JvmField
    val DEFAULT_ENTRY = Entry()
}
