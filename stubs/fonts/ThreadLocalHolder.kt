// Stand-in for the font loader (ResourcesCompat.loadFont) as the styled-attribute reader calls it.
package fonts

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.appcompat.widget.X_2
import androidx.core.content.res.ResourcesCompat

object ThreadLocalHolder {
    /** The font resource [id] in [style], or null when it can't be loaded. */
    @JvmStatic
    fun loadFont(
        context: Context,
        id: Int,
        value: TypedValue,
        style: Int,
        callback: X_2?,
        isRequestFromLayoutInflator: Boolean,
        isCachedOnly: Boolean
    ): Typeface? = ResourcesCompat.getFont(context, id)?.let { Typeface.create(it, style) }
}
