package app.json

/** The result of the last element check: whether a required element may hold null. */
class SearchState {
    var active: Boolean = false
}
