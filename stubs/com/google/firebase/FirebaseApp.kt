// Stand-in for Firebase core FirebaseApp: holds the application context the other stand-ins use.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var default: FirebaseApp? = null

        /** One app per application: a new application (a new start under Robolectric) gets a new one. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp {
            val appContext = context.applicationContext ?: context
            return default?.takeIf { it.applicationContext === appContext }
                ?: FirebaseApp(appContext).also { default = it }
        }

        /** Throws IllegalStateException until [initializeApp] ran, as the SDK does. */
        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.")
    }
}
