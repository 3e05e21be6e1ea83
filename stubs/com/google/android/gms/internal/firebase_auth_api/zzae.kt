// Stand-in for Firebase Auth's internal string helper: zzc is "null or empty".
package com.google.android.gms.internal.firebase_auth_api

object zzae {
    @JvmStatic
    fun zzc(value: String?): Boolean = value.isNullOrEmpty()
}
