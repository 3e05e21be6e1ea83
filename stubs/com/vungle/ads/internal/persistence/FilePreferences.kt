// Stand-in for the Vungle SDK's file-backed preferences: a puts values into its map.
package com.vungle.ads.internal.persistence

class FilePreferences {
    val values = HashMap<String, Any>()

    companion object {
        @JvmStatic
        fun a(preferences: FilePreferences, newValues: HashMap<String, Any>) {
            preferences.values.putAll(newValues)
        }
    }
}
