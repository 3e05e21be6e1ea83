package state

/** Saved values by key, restored into the screen's state holders. */
class StateRegistry(val values: MutableMap<String, Any?>)
