// Stand-in for Firebase Messaging's wake-lock helper under its obfuscated name (Firebase, not rebuilt): a ends the
// wake lock held for an intent; the stand-in holds none.
package com.google.firebase.messaging

import android.content.Intent

object z_2 {
    @JvmStatic
    fun a(intent: Intent) {
    }
}
