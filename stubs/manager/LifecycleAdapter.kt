// Stand-in for Glide's internal LifecycleLifecycle: forwards an androidx Lifecycle to Glide LifecycleListeners.
package manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.manager.LifecycleListener

class LifecycleAdapter(private val lifecycle: Lifecycle) : com.bumptech.glide.manager.Lifecycle, LifecycleEventObserver {
    private val listeners = LinkedHashSet<LifecycleListener>()

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        for (listener in listeners.toList()) {
            when (event) {
                Lifecycle.Event.ON_START -> listener.onStart()
                Lifecycle.Event.ON_STOP -> listener.onStop()
                Lifecycle.Event.ON_DESTROY -> listener.onDestroy()
                else -> {}
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
    }

    override fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> listener.onDestroy()
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> listener.onStart()
            else -> listener.onStop()
        }
    }

    override fun removeListener(listener: LifecycleListener) {
        listeners.remove(listener)
    }
}
