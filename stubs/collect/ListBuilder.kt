// Stand-in for Guava's ImmutableList.Builder.
package collect

import java.util.Collections

class ListBuilder {
    private val items = ArrayList<Any?>()

    /**
     * Null items are accepted here, unlike Guava's ImmutableList.Builder, which throws
     * NullPointerException on add(null).
     */
    fun add(item: Any?): ListBuilder = apply { items.add(item) }

    fun build(): List<Any?> = Collections.unmodifiableList(ArrayList(items))
}
