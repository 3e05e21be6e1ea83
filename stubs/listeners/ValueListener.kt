// Stand-in for a one-value listener (a Consumer).
package listeners

interface ValueListener {
    fun accept(value: Any?)
}
