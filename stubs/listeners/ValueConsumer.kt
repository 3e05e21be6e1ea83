// Stand-in for a library consumer interface: takes one value.
package listeners

interface ValueConsumer {
    fun accept(message: Any?)
}
