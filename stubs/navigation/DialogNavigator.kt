// Stand-in for the navigation library's dialog-fragment navigator and its state (back stack and transitions
// as state flows), newer than the navigation 2.3.5 that this build links.
package navigation

import kotlinx.coroutines.flow.MutableStateFlow

class DialogNavigator {
    /** A dialog destination on the back stack; [id] is its fragment's tag. */
    class Entry(val id: String)

    class Entries {
        val flow = MutableStateFlow<List<Entry>>(emptyList())
    }

    class State {
        val backStack = Entries()
        val transitionsInProgress = Entries()

        fun completeTransition(entry: Entry) {
            transitionsInProgress.flow.value = transitionsInProgress.flow.value - entry
        }
    }

    private val state = State()

    fun state(): State = state

    /** Pops [entry], which stands at [index], with every entry above it. */
    fun popEntry(index: Int, entry: Entry, saveState: Boolean) {
        state.backStack.flow.value = state.backStack.flow.value.take(index)
    }
}
