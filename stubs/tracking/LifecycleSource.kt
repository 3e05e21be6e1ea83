// Stand-in for Glide's Lifecycle and LifecycleListener: a source of start, stop and destroy events.
package tracking

interface LifecycleListener {
    fun onStart()
    fun onStop()
    fun onDestroy()
}

interface LifecycleSource {
    fun addListener(listener: LifecycleListener)
    fun removeListener(listener: LifecycleListener)
}
