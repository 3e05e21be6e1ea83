// Stand-in for a library lambda under an obfuscated name: kind 29 steps from a NavDestination to its parent.
package E0

import androidx.navigation.NavDestination

class D_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as NavDestination).parent
}
