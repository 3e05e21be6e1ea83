package O8

/** Immutable lists (Guava ImmutableList). */
object q0_2 {
    /** An unmodifiable copy of the items. */
    @JvmStatic
    fun p(items: Iterable<*>): List<Any?> = java.util.Collections.unmodifiableList(items.toList())
}
