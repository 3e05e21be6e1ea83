// Stand-in for Compose composition-local holders: a holder of the current value and a source that resolves one.
package app.content

class ContentHolder(var current: Any?)

fun interface ContentSource {
    fun resolve(): Any?
}
