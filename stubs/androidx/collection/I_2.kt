// Stand-in for androidx.collection MutableScatterSet (only the add the merged code calls).
package androidx.collection

class I_2 {
    val elements = LinkedHashSet<Any?>()
    fun j(element: Any?): Boolean = elements.add(element)
    fun a(element: Any?): Boolean = j(element)
}
