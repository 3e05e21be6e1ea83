// Stand-in for Navigation's lambda that steps from a graph to its start destination (kind 0).
package h3

import androidx.navigation.NavGraph

class x_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(destination: Any?): Any? =
        (destination as? NavGraph)?.let { it.findNode(it.startDestination) }
}
