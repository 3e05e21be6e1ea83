package licenses

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet

/** The empty persistent set the library entries start from. */
object LicenseSet {
    @JvmField
    val EMPTY: PersistentSet<Nothing> = persistentSetOf()
}

/** Adds items to a copy of [initial] and builds a persistent set of them. */
class LicenseSetBuilder(initial: Set<Any?>) {
    private val items = LinkedHashSet<Any?>(initial)

    fun addAll(elements: List<Any?>) {
        items.addAll(elements)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> build(): PersistentSet<T> = (items as Set<T>).toPersistentSet()
}
