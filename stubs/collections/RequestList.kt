// Stand-in for a Compose foundation list of pending requests: discard() drops one.
package collections

class RequestList {
    val items = ArrayList<Any?>()

    fun add(request: Any?) {
        items.add(request)
    }

    fun discard(request: Any?) {
        items.remove(request)
    }
}
