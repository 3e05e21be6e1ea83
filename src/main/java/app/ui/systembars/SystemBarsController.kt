/*
 * Single lifecycle observer that manages each AppCompat activity's fragment-callback registration
 * and its entries in the window and fragment maps. On resume it restores system UI from a visible
 * fragment found in fragments, or else from the activity window.
 */
package app.ui.systembars

import android.app.Activity
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callbacks.ActivityFragmentCallbacks
import ui.onPause
import ui.onResume
import ui.resumeSystemUi
import java.lang.ref.WeakReference
import java.util.WeakHashMap

object SystemBarsController : DefaultLifecycleObserver {

    val windows = WeakHashMap<Window, Any>()
    /**
     * Weak keys let destroyed windows, fragments and managers be garbage-collected even if
     * onDestroy is skipped.
     */
    val fragments = WeakHashMap<Fragment, Any>()
    val callbacks = WeakHashMap<FragmentManager, FragmentManager.FragmentLifecycleCallbacks>()

    override fun onCreate(owner: LifecycleOwner) {
        val activity = owner as? AppCompatActivity ?: return
        val ref = WeakReference(activity)
        val manager = activity.supportFragmentManager
        val callback = ActivityFragmentCallbacks(ref, this)

        manager.registerFragmentLifecycleCallbacks(callback, true)
        // Keyed by manager, so onDestroy can find and unregister this exact callback instance.
        callbacks[manager] = callback
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val activity = owner as? AppCompatActivity ?: return
        val manager = activity.supportFragmentManager

        // Removing before unregistering means a second onDestroy for the same manager finds
        // nothing and skips unregistering.
        callbacks.remove(manager)?.let { manager.unregisterFragmentLifecycleCallbacks(it) }
        manager.fragments.onEach(fragments::remove)
        windows -= activity.window
    }

    override fun onPause(owner: LifecycleOwner) {
        val activity = owner as? Activity ?: return
        activity.window.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        val activity = owner as? Activity ?: return
        // Non-AppCompat activities give null here and fall back to the window.
        val fragment = (activity as? AppCompatActivity)
            ?.supportFragmentManager
            ?.fragments
            ?.find { it.isVisible && it in fragments }

        if (fragment != null) {
            fragment.resumeSystemUi()
        } else {
            activity.window.onResume()
        }
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

}
