// Stand-in for Guava's ImmutableList.copyOf.
package collect

import java.util.Collections

object ImmutableItemList {
    /**
     * Null items are kept in the copy here, unlike Guava's ImmutableList.copyOf, which throws
     * NullPointerException on a null element.
     */
    @JvmStatic
    fun copyOf(items: ItemCollection): List<Any?> = Collections.unmodifiableList(ArrayList(items))
}
