// Stand-in for a Play Feature Delivery assembly provider: the values of its dependencies.
package assembly

import factory.InstanceFactory

class AssemblyProvider(
    private val first: InstanceFactory,
    private val second: InstanceFactory,
    private val kind: Int,
    private val third: InstanceFactory
) : InstanceFactory {
    override fun get(): Any? = listOf(first.get(), second.get(), third.get())
}
