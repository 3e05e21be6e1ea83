/*
 * Fragment lifecycle callbacks that invoke the controller's onFinished hook, if one is set,
 * whenever a fragment starts, resumes or gets its view created.
 */
package app.ui.systembars

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.cyvirel.utils.system_ui.SystemUIController

class SystemUiFragmentCallbacks(
    val controller: SystemUIController
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * With onFinished unset these do nothing; one fragment showing can fire the hook up to three
     * times.
     */
    override fun onFragmentStarted(
        fm: FragmentManager,
        f: Fragment
    ) {
        controller.onFinished?.invoke()
    }

    override fun onFragmentResumed(
        fm: FragmentManager,
        f: Fragment
    ) {
        controller.onFinished?.invoke()
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        controller.onFinished?.invoke()
    }

}
