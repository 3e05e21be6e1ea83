// Stand-in for Compose UI's Android platform internals: WrappedComposition and its view-tree owners, the
// configuration and resource callbacks, the frame clocks, focus search by id, and the view configuration local.
package platform

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import androidx.lifecycle.B_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import composables.ComposableBlock

/** The owners a composition view found in its view tree. */
class ViewTreeOwners(@JvmField val lifecycleOwner: TreeLifecycleOwner)

/** The view tree's lifecycle owner, seen through its lifecycle registry. */
class TreeLifecycleOwner(@JvmField val lifecycle: B_2)

/** The composition that content is set on. */
interface ContentComposition {
    fun z(content: ComposableBlock)
    fun dispose()
}

/** Sets content on [original] once its lifecycle is created, and disposes it when the lifecycle is destroyed. */
class CompositionWrapper(@JvmField val original: ContentComposition) : LifecycleEventObserver {
    @JvmField
    var disposed = false
    @JvmField
    var addedLifecycle: Lifecycle? = null
    @JvmField
    var lastContent: ((Any?, Any?) -> Unit)? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!disposed) {
                disposed = true
                addedLifecycle?.removeObserver(this)
                original.dispose()
            }
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            val content = lastContent ?: return
            original.z(ComposableBlock(1330788943, WrappedContent(this, content, 1), true))
        }
    }
}

/** The content as the wrapper composes it (kind 1: the content itself). */
class WrappedContent(@JvmField val wrapper: CompositionWrapper, @JvmField val content: (Any?, Any?) -> Unit, @JvmField val kind: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, flags: Any?) = content(composer, flags)
}

/** Keeps the latest configuration; a change drops the values cached for the old one. */
class ConfigurationCallbacks(@JvmField var configuration: Configuration, @JvmField val cache: MutableMap<Any?, Any?> = HashMap()) :
    ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (configuration.diff(newConfig) != 0) cache.clear()
        configuration = Configuration(newConfig)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = cache.clear()

    override fun onTrimMemory(level: Int) = cache.clear()
}

/** Drops the resource values cached so far on any configuration change or memory pressure. */
class ResourceCallbacks(@JvmField val cache: MutableMap<Any?, Any?> = HashMap()) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) = cache.clear()

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = cache.clear()

    override fun onTrimMemory(level: Int) = cache.clear()
}

/** A caller waiting for the next frame. */
class FrameAwaiter(@JvmField val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}

/** A frame clock: the callers waiting for a frame, guarded by [lock]. */
class FrameClock {
    @JvmField
    val lock = Any()
    @JvmField
    val awaiters = ArrayList<FrameAwaiter>()

    /** Hands the frame time to every caller waiting now. */
    fun sendFrame(frameTimeNanos: Long) {
        val toResume = synchronized(lock) { ArrayList(awaiters).also { awaiters.clear() } }
        toResume.forEach { it.doFrame(frameTimeNanos) }
    }
}

/** Matches a view by its id. */
class FocusIdMatcher(@JvmField val id: Int, @JvmField val kind: Int) {
    fun matches(view: View): Boolean = view.id == id
}

object ViewSearch {
    /** The first view in [root]'s tree that matches, leaving out the subtree of [skip]. */
    @JvmStatic
    fun findMatching(root: View, matcher: FocusIdMatcher, skip: View?): View? {
        if (root === skip) return null
        if (matcher.matches(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findMatching(root.getChildAt(i), matcher, skip)?.let { return it }
            }
        }
        return null
    }
}

/** The view configuration values a gesture reads. */
class ViewConfig(private val configuration: ViewConfiguration) {
    fun maximumFlingVelocity(): Float = configuration.scaledMaximumFlingVelocity.toFloat()
}

object PlatformLocals {
    /** The key of the view-configuration local. */
    @JvmField
    val viewConfiguration = Any()
}
