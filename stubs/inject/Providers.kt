// Stand-in for dagger's DoubleCheck.provider: a provider that computes its value once.
package inject

import factory.InstanceFactory

object Providers {
    @JvmStatic
    fun memoize(provider: InstanceFactory): InstanceFactory = object : InstanceFactory {
        private val value by lazy { provider.get() }

        override fun get(): Any? = value
    }
}
