// Stand-in for Play Feature Delivery's application-context provider.
package binding

import appcontext.AppContextHolder
import factory.InstanceFactory

class ContextProvider(private val holder: AppContextHolder, private val kind: Int) : InstanceFactory {
    override fun get(): Any? = holder.context
}
