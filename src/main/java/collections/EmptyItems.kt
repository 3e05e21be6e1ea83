package collections

/** The shared empty list (no placeholder rows); equal to any other empty list. */
class EmptyItems private constructor() : List<Nothing> by emptyList() {
    override fun equals(other: Any?) = other is List<*> && other.isEmpty()

    override fun hashCode() = 1

    override fun toString() = "[]"

    companion object {
        @JvmField
        val INSTANCE = EmptyItems()
    }
}
