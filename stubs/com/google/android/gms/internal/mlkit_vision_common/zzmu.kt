// Stand-in for ML Kit's input-image usage log: writes the image facts to logcat.
package com.google.android.gms.internal.mlkit_vision_common

import android.util.Log

object zzmu {
    @JvmStatic
    fun zza(logger: zzms, format: Int, source: Int, startMs: Long, height: Int, width: Int, bytes: Int, rotation: Int) {
        Log.v(logger.libraryName, "input image format=$format source=$source at=$startMs ${width}x$height bytes=$bytes rotation=$rotation")
    }
}
