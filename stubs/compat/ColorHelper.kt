// Stand-in for AppCompat's colour-state-list loader (AppCompatResources.getColorStateList).
package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

object ColorHelper {
    @JvmStatic
    fun getColorStateList(context: Context, id: Int): ColorStateList? = AppCompatResources.getColorStateList(context, id)
}
