// Stand-in for the Compose lookup from a hosted Android view to the node that holds it (kept in the view's tag).
package o1

import android.view.View

object K_2 {
    @JvmStatic
    fun f(view: View?): Any? = view?.tag
}
