// Stand-in for Material's ViewUtils.dpToPx under an obfuscated name.
package com.google.android.material.internal

import android.content.Context

object n_2 {
    @JvmStatic
    fun b(context: Context, dp: Int): Float = ViewUtils.dpToPx(context, dp)
}
