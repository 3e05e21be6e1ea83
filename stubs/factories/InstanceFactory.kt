// Stand-in for Firebase components' ComponentFactory: makes an instance from the container it is handed.
package factories

import components.ComponentLookup

interface InstanceFactory {
    fun create(container: ComponentLookup): Any
}
