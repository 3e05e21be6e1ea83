package saveable

/** Holds the registry that decides which values can be saved with the screen state. */
class SaveableHolder(var registry: Registry?) {
    /** Tells whether a value can go into a saved-state Bundle. */
    fun interface Registry {
        fun canBeSaved(value: Any?): Boolean
    }
}
