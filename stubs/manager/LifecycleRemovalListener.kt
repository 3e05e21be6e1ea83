// Stand-in for Glide's LifecycleRequestManagerRetriever listener: drops the cached RequestManager when its lifecycle is destroyed.
package manager

import app.core.TaggedHolder
import com.bumptech.glide.manager.LifecycleListener

class LifecycleRemovalListener(private val holder: TaggedHolder, private val lifecycle: Any) : LifecycleListener {
    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {
        (holder.valueA as HashMap<*, *>).remove(lifecycle)
    }
}
