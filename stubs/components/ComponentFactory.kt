// Stand-in for a Play Feature Delivery component factory: the value of the provider it wraps.
package components

import factory.InstanceFactory

class ComponentFactory(private val provider: InstanceFactory, private val kind: Int) : InstanceFactory {
    override fun get(): Any? = provider.get()
}
