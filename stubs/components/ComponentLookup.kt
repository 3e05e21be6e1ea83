// Stand-in for Firebase components' ComponentContainer: the components registered in it, by class.
package components

interface ComponentLookup {
    fun get(type: Class<*>): Any?
}
