// Stand-in for Material3's ripple node: the colour producer it was given and its composition locals.
package ripple

import graphics.ColorProducer

class RippleNode(val colorProducer: ColorProducer) {
    val locals: MutableMap<Any, Any?> = HashMap()
}
