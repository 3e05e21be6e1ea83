package app.common

import android.content.Context
import app.preference.defaults.AppHolder
import java.util.UUID

/**
 * Makes a value on first use; kind 28 is the billing customer id: a random id made once and kept
 * in the app's preferences.
 */
class ValueInitializer(@Suppress("unused") private val kind: Int) : () -> String {
    override fun invoke(): String {
        val prefs = AppHolder.context.getSharedPreferences("selnodex", Context.MODE_PRIVATE)
        return prefs.getString("customer_user_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("customer_user_id", it).apply() }
    }
}
