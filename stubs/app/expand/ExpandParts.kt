// Stand-in for Compose modifier nodes of an expandable view: a visibility state holder and a node to redraw.
package app.expand

import androidx.compose.runtime.z_2

class VisibilityToggle(initial: Boolean) {
    val visible: Any = z_2.v(initial)
}

open class RedrawNode
