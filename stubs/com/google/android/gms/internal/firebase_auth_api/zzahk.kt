// Stand-in for Firebase Auth's internal reCAPTCHA config response: zza() is the site key resource name.
package com.google.android.gms.internal.firebase_auth_api

class zzahk(private val recaptchaKey: String) {
    fun zza(): String = recaptchaKey
}
