package app.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import app.model.ShapeModel

/**
 * Fragment back-stack bookkeeping: the entries whose fragment transactions are still pending
 * (tag, pop flag), and the observer that clears an entry once its fragment view is destroyed.
 */
class FragmentConfigHolder {
    val pendingEntries: MutableList<Pair<String, Boolean>> = mutableListOf()

    val observerFactory: (ShapeModel) -> LifecycleObserver = { entry ->
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                pendingEntries.removeAll { it.first == entry.id }
            }
        }
    }
}
