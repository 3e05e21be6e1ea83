package app.prefs

import android.content.SharedPreferences

/** Owner of lazily opened shared preferences. */
interface PrefsHolder {
    var prefs: SharedPreferences?
}
