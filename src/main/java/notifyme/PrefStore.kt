package notifyme

import android.content.Context
import android.content.SharedPreferences

/** The periodic notification's own preference file (the time of the last notification). */
class PrefStore private constructor(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("notify_me", Context.MODE_PRIVATE)

    companion object {
        @Volatile
        private var instance: PrefStore? = null

        @JvmStatic
        fun getInstance(context: Context): PrefStore =
            instance ?: synchronized(this) { instance ?: PrefStore(context.applicationContext ?: context).also { instance = it } }
    }
}
