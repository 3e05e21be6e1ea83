package app.preference.defaults

import android.content.Context
import android.content.SharedPreferences
import app.hooks.Logger2
import app.model.PreferenceDefault

/**
 * The app's preference store: values go into one SharedPreferences file; a read returns the stored
 * value, or the default's value when the key is absent. The value's type picks the accessor.
 */
object AppHolder {
    /** Set by the application (and by receivers that start without it) before the first read. */
    @JvmStatic
    lateinit var context: Context

    private var session: Session? = null

    /** The open preference file and the type it was last read as. */
    class Session(private val preferences: SharedPreferences) {
        var type: PreferenceType = PreferenceType.DEFAULT
        fun get(): SharedPreferences = preferences
    }

    @JvmStatic
    fun session(): Session? {
        if (session == null && ::context.isInitialized) {
            session = Session(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
        }
        return session
    }

    private fun prefs(): SharedPreferences = session()?.get()
        ?: throw IllegalStateException("AppHolder.context is not set")

    @JvmStatic
    fun get(preferenceKey: String, preferenceType: PreferenceDefault, type: PreferenceType): Any? {
        session()?.type = type
        val prefs = prefs()
        if (!prefs.contains(preferenceKey)) return preferenceType.value
        return when (val def = preferenceType.value) {
            is Boolean -> prefs.getBoolean(preferenceKey, def)
            is Int -> prefs.getInt(preferenceKey, def)
            is Long -> prefs.getLong(preferenceKey, def)
            is Float -> prefs.getFloat(preferenceKey, def)
            is Collection<*> -> prefs.getString(preferenceKey, null)?.let { s ->
                if (s.isEmpty()) emptyList() else s.split('\u001F')
            }
            else -> prefs.all[preferenceKey]
        }
    }

    @JvmStatic
    fun getValue(key: String, default: PreferenceDefault, type: PreferenceType): Any? = get(key, default, type)

    @JvmStatic
    fun read(key: String, default: PreferenceDefault, type: PreferenceType): Any? = get(key, default, type)

    @JvmStatic
    fun getPreference(key: String, default: PreferenceDefault, type: PreferenceType): Any? = get(key, default, type)

    @JvmStatic
    fun getPreference(key: String, default: BooleanDefault, type: PreferenceType): Boolean = get(key, default, type) as Boolean

    @JvmStatic
    fun getPreference(key: String, default: LongDefault, type: PreferenceType): Long = get(key, default, type) as Long

    @JvmStatic
    fun getPreference(key: String, default: FloatDefault, type: PreferenceType): Float = get(key, default, type) as Float

    /** Stores [value] under [key]; null removes the key. A list is kept as one joined string. */
    @JvmStatic
    fun put(value: Any?, key: String) {
        val editor = prefs().edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is Collection<*> -> editor.putString(key, value.joinToString("\u001F"))
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun saveBoolean(value: Boolean, key: String) = put(value, key)

    @JvmStatic
    fun setPreference(value: Long, key: String) = put(value, key)

    @JvmStatic
    fun putString(value: String?, key: String) = put(value, key)

    /** Logs that the values under [key] could not be had; the caller then stores its fallbacks. */
    @JvmStatic
    fun fail(key: String) {
        Logger2.warn("AppHolder", "No valid value for $key")
    }
}
