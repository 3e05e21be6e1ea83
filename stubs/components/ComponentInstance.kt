// Stand-in for a Firebase component instance built from the component it refers to.
package components

import core.ComponentRef

class ComponentInstance(@JvmField val ref: ComponentRef)
