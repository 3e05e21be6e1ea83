/*
 * Reacts to NavController destination changes in one of two ways, chosen by kind. With kind 0 the
 * target must be a function of two arguments, and the change is forwarded to
 * ToolbarHelper.invokeSetupToolbar. Any other kind treats the target as a MainActivity and handles
 * arrivals at the home screen.
 */
package app.toolbar

import android.os.Bundle
import app.data.repository.NotificationPermissionHelper
import callbacks.ActivityAction
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import com.facebook.appevents.i
import com.facebook.internal.x_2
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import tracking.ScreenType

class ToolbarNavListener (val target: Any, val kind: Int) : androidx.navigation.NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) =
        onNavigated(controller, destination, arguments)

    fun onNavigated(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        when (kind) {
            // A target of any other type fails this cast at runtime.
            0 -> ToolbarHelper.invokeSetupToolbar(target as (Any?, Any?) -> Unit, navController, destination, arguments)
            else -> {
                val activity = target as MainActivity
                // Each arrival on the home screen is counted and may trigger the permission request
                if (destination.id == R.id.homeFragment) {
                    x_2.L(ScreenType.HOME)
                    // The count is raised before the permission request, so the first home arrival
                    // passes a count of 1.
                    activity.homeOpenCount++

                    if (!i.d) {
                        val helper = NotificationPermissionHelper(activity, 7)
                        helper.requestNotificationPermission(activity.homeOpenCount, ActivityAction(activity, 2))
                    }
                }
            }
        }
    }
}
