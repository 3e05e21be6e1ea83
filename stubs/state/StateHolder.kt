// Stand-in for the library-internal state holder and entry reached only from ActionDispatcher kinds 28 and else.
package state

class StateHolder {
    var value: Any? = null
}

class StateEntry(val content: Any?)
