// Stand-in for a kotlin CoroutineContext.Element (its key).
package app.context

interface Item {
    val key: Any
}
