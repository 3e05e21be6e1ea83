// Stand-in for a dependency-injection Provider (get()), which some callers use as a plain factory (create()).
package factory

interface InstanceFactory {
    /** The provided instance; a factory that only implements [create] hands out a new one each time. */
    fun get(): Any? = create()

    /** A new instance, for the callers that use this type as a factory. */
    fun create(): Any? = throw UnsupportedOperationException("${javaClass.name} provides no instance")
}
