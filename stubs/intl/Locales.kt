// Stand-in for Compose's platform locale parts: a locale, the list of them, and the delegate that reads them.
package intl

import java.util.Locale

class LocaleData(val locale: Locale) {
    /** The platform locale, as Compose's text savers name it. */
    val platformLocale: Locale get() = locale
}

class LocaleListData(val locales: List<LocaleData>) {
    /** The locales, as Compose's text savers name them. */
    val localeList: List<LocaleData> get() = locales
}

interface LocaleDelegate {
    fun getLocales(): LocaleListData
    fun parseLocale(localeTagCompat: String): Locale
}
