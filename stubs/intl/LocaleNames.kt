// Stand-in names: Compose's Locale and LocaleList, the same things as intl.LocaleData and intl.LocaleListData.
package intl

typealias Locale = LocaleData
typealias LocaleList = LocaleListData
