package app.hooks

import android.os.Bundle
import androidx.navigation.NavController

/** Navigates to a destination of the app's nav graph. */
object NavigationHelper {
    @JvmStatic fun navigate(navController: NavController, destinationId: Int) = navController.navigate(destinationId)

    /** Navigates with arguments; mask is the default-argument mask of the call (no options, no extras). */
    @JvmStatic fun navigate(navController: NavController, destinationId: Int, args: Bundle?, mask: Int) =
        navController.navigate(destinationId, args)
}
