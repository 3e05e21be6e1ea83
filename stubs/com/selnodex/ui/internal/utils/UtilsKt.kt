// Stand-in for the Selnodex billing SDK's UI part: its log helper.
package com.selnodex.ui.internal.utils

import android.util.Log
import com.selnodex.utils.SelnodexLogLevel

object UtilsKt {
    @JvmStatic
    fun a(level: SelnodexLogLevel, message: () -> String) {
        if (level != SelnodexLogLevel.NONE) Log.println(if (level == SelnodexLogLevel.ERROR) Log.ERROR else Log.DEBUG, "SelnodexUI", message())
    }
}
