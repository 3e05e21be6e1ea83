/*
 * One shared empty list for callers that need a list with no items.
 */
package items

object EmptyItems {
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}
