/*
 * Holds one remote notification whose title and description are maps keyed by language code, with
 * lookups that fall back to "N/A".
 */
package com.gitlab.dalrevio.model

import androidx.annotation.Keep
import com.facebook.appevents.g_2
import fc.o_2
import java.io.Serializable
import java.util.Locale

@Keep
data class NotificationData(
    val id: String,
    val title: Map<String, String>,
    val description: Map<String, String>
) : Serializable {

    /**
     * Returns only the language part of the default locale, for example "en" for en_US.
     */
    private fun getCurrentLanguageCode(): String {
        return Locale.getDefault().language
    }

    private fun getValues(key: String, maps: List<Map<String, String>?>): List<String> {
        return maps.mapNotNull { it?.get(key) }
    }

    /**
     * Uses the given language code, or the device language when none is given, to collect matching
     * values; returns "N/A" when o_2.Y yields null.
     */
    fun getDescription(languageCode: String? = null): String {
        return o_2.Y(getValues(languageCode ?: getCurrentLanguageCode(), g_2.u(description))) ?: "N/A"
    }

    fun getTitle(languageCode: String? = null): String {
        return o_2.Y(getValues(languageCode ?: getCurrentLanguageCode(), g_2.u(title))) ?: "N/A"
    }
}
