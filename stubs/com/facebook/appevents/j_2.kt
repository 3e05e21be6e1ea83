// Stand-in for the Facebook SDK's app-events logger under its obfuscated name: d logs one event
// with its parameters (to logcat; no events are sent anywhere).
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class j_2(@Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") applicationId: String?) {
    fun d(parameters: Bundle, eventName: String) {
        Log.d("FacebookAppEvents", "$eventName ${parameters.keySet().joinToString()}")
    }
}
