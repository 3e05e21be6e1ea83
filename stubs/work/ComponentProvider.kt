// Stand-in for a Play Feature Delivery component provider: the values of its four dependency providers.
package work

import factory.InstanceFactory

class ComponentProvider(
    private val first: InstanceFactory,
    private val second: InstanceFactory,
    private val third: InstanceFactory,
    private val fourth: InstanceFactory
) : InstanceFactory {
    override fun get(): Any? = listOf(first.get(), second.get(), third.get(), fourth.get())
}
