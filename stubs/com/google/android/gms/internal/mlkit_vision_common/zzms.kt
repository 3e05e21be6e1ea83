// Stand-in for ML Kit's per-library usage logger handle.
package com.google.android.gms.internal.mlkit_vision_common

class zzms private constructor(val libraryName: String) {
    companion object {
        @JvmStatic
        fun zzb(libraryName: String): zzms = zzms(libraryName)
    }
}
