package lookup

/** Values looked up by position. */
class IndexLookup(private val values: List<Any?>) {
    fun valueAt(index: Int): Any? = values[index]
}
