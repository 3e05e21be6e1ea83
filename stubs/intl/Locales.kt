// Stand-in for Compose's platform locale parts: a locale, the list of them, and the delegate that reads them.
package intl

import java.util.Locale

class LocaleData(val locale: Locale)

class LocaleListData(val locales: List<LocaleData>)

interface LocaleDelegate {
    fun getLocales(): LocaleListData
    fun parseLocale(localeTagCompat: String): Locale
}
