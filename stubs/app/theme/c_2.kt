// Stand-in for AboutLibraries' theme colour helper: o(attr, context, default) resolves a colour attribute of the theme.
package app.theme

import android.content.Context
import android.util.TypedValue

object c_2 {
    @JvmStatic
    fun o(attr: Int, context: Context, default: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else default
    }
}
