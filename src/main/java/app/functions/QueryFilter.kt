package app.functions

import com.obverex.photoeditor.apps.data.model.HomeItem

/** The home search match: kind 1 keeps the items whose title contains [query], ignoring case. */
class QueryFilter(val query: String, val kind: Int) : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem): Boolean = item.title.contains(query, ignoreCase = true)
}
