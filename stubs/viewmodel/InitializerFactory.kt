// Stand-in for lifecycle-viewmodel's InitializerViewModelFactory: finds the initializer for a requested class.
package viewmodel

class InitializerFactory(vararg val initializers: InitializerEntry) {
    fun create(clazz: Any, extras: Any?): Any? =
        initializers.firstOrNull { it.clazz == clazz }?.initializer?.invoke(extras)
            ?: throw IllegalArgumentException("No initializer set for given class $clazz")
}
