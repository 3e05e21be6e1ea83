// Stand-in for Play Feature Delivery's module providers: kind 0 gives the context, 1 its holder.
package modules

import factory.InstanceFactory
import splitinstall.ContextModule

class ModuleProvider(private val module: ContextModule, private val kind: Int) : InstanceFactory {
    override fun get(): Any? = if (kind == 0) module.contextHolder.context else module.contextHolder
}
