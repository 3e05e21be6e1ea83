/*
 * Watches an activity's fragments and, whenever a visible fragment pauses, stores the window's
 * current system-bar state in SystemBarsController under both that fragment and the window. A
 * fragment's entry is dropped once it is destroyed. The activity is held weakly, so these
 * callbacks don't keep it alive.
 */
package callbacks

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.systembars.SystemBarsController
import com.github.cyvirel.utils.system_ui.SystemUIController
import ui.currentState
import java.lang.ref.WeakReference

/** Records the bar state each visible fragment leaves when it pauses, for SystemBarsController. */
class ActivityFragmentCallbacks(
    val activityRef: WeakReference<AppCompatActivity>,
    val controller: SystemBarsController
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        // Stops quietly once the activity is gone or its window has no cached SystemUIController.
        val window = activityRef.get()?.window ?: return
        val ui = SystemUIController.containerWindowCache[window] as? SystemUIController ?: return
        if (f.isVisible) {
            controller.fragments[f] = ui.currentState()
            controller.windows[window] = ui.currentState()
        }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        controller.fragments.remove(f)
    }
}
