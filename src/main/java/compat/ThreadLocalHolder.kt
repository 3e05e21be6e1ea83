package compat

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object ThreadLocalHolder {
    /** The font resource [id], or null when it can't be loaded. */
    @JvmStatic
    fun loadFont(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
