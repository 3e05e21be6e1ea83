package app.prefs

import android.content.Context

/**
 * The rate dialog's preference file ("RATE_DIALOG"): whether the user went to the store and the
 * highest rating given.
 */
class AppPreferences(context: Context) {

    val sharedPreferences: Any = context.applicationContext.getSharedPreferences("RATE_DIALOG", Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        var instance: AppPreferences? = null
    }
}
