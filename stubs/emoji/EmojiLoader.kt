// Stand-in for EmojiCompat: its load state (0 loading, 1 loaded, 2 failed) and load callbacks.
package emoji

class EmojiLoader private constructor() {
    private var state = 0
    private val callbacks = ArrayList<Callback>()

    fun loadState(): Int = state

    fun registerCallback(callback: Callback) {
        if (state == 0) callbacks.add(callback) else if (state == 1) callback.onInitialized() else callback.onFailed(null)
    }

    /** Marks loading as done and tells the waiting callbacks. */
    fun complete(success: Boolean) {
        state = if (success) 1 else 2
        callbacks.forEach { if (success) it.onInitialized() else it.onFailed(null) }
        callbacks.clear()
    }

    abstract class Callback {
        open fun onInitialized() {}
        open fun onFailed(throwable: Throwable?) {}
    }

    companion object {
        private val instance = EmojiLoader()

        @JvmStatic
        fun getInstance(): EmojiLoader = instance
    }
}
