// Stand-in for Firebase Auth's internal splitter: zza(separator) gives a splitter whose zza(text) splits on it.
package com.google.android.gms.internal.firebase_auth_api

class zzv private constructor(private val separator: Char) {
    fun zza(text: CharSequence): List<String?> = text.split(separator)

    companion object {
        @JvmStatic
        fun zza(separator: Char): zzv = zzv(separator)
    }
}
