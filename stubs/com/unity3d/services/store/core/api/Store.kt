// Stand-in for the Unity Ads store API's event reporter: a logs a store event (code and message).
package com.unity3d.services.store.core.api

import android.util.Log

object Store {
    @JvmStatic
    fun a(code: Int?, message: String?) {
        Log.d("UnityStore", "event $code: $message")
    }
}
