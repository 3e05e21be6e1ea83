// Stand-in for androidx.collection's MutableObjectList: a growable list of objects.
package androidx.collection

class MutableObjectList(initialCapacity: Int) {
    val content = ArrayList<Any?>(initialCapacity)

    fun add(element: Any?): Boolean = content.add(element)
}
