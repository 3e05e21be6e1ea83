package app.ui.systembars

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.cyvirel.utils.system_ui.SystemUIController

/**
 * Forwards three fragment lifecycle events to the controller's onFinished; nothing happens while
 * it is null.
 */
class SystemUiFragmentCallbacks(
    val controller: SystemUIController
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun b(
        fm: FragmentManager,
        f: Fragment
    ) {
        controller.onFinished?.invoke()
    }

    override fun f(
        fm: FragmentManager,
        f: Fragment
    ) {
        controller.onFinished?.invoke()
    }

    override fun e(
        fm: FragmentManager,
        f: Fragment,
        v: View
    ) {
        controller.onFinished?.invoke()
    }

}
