// Stand-in for an ML Kit internal (zzfw): a named entry, sorted by the name that zze() gives.
package com.google.android.gms.internal.mlkit_vision_mediapipe

open class zzfw(private val name: String) {
    fun zze(): String = name
}
