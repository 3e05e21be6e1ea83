// Stand-in for a Play Feature Delivery component binder: the module and the values of its dependencies.
package work

import factory.InstanceFactory

class ComponentBinder(
    private val module: Any,
    private val first: InstanceFactory,
    private val second: InstanceFactory,
    private val third: InstanceFactory
) : InstanceFactory {
    override fun get(): Any? = listOf(module, first.get(), second.get(), third.get())
}
