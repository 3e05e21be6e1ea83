// Stand-in for AppCompat's locale list parts (LocaleListCompat and its platform wrapper, and the source a locale
// list comes from) under another package.
package localelist

import java.util.Locale

class LocaleWrapper(val locale: Locale)

class LocaleListCompat(val locales: List<LocaleWrapper>) {
    fun size(): Int = locales.size

    fun get(index: Int): Locale = locales[index].locale
}

interface LocaleListSource {
    fun getLocaleList(): LocaleListCompat
}
