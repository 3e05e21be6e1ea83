// Stand-in for a locale-tag parser (LocaleListCompat's forLanguageTag step).
package locales

import java.util.Locale

interface LocaleParser {
    fun parseLocale(tag: String): Locale
}
