// Stand-in for the kotlin collections plus used by the merged code.
package app.collections

object CollectionUtils {
    /** [list] followed by [elements]. */
    @JvmStatic
    fun plus(elements: Iterable<*>, list: List<*>): List<Any?> = list + elements

    /** The last item of [list]; throws when it is empty. */
    @JvmStatic
    fun last(list: List<*>): Any? = list.last()
}
