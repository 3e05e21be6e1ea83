// Stand-in for a dependency-injection Provider (get()).
package factory

interface InstanceFactory {
    fun get(): Any?
}
