package A7

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigates to [destinationId] when the graph can reach it from the current destination; a tap
 * that arrives after the screen already changed (or twice in a row) is dropped instead of
 * throwing.
 */
fun NavController.safeNavigate(@IdRes destinationId: Int, args: Bundle? = null) {
    val current = currentDestination ?: graph
    val reachable = current.getAction(destinationId) != null || graph.findNode(destinationId) != null
    if (!reachable) return
    try {
        navigate(destinationId, args)
    } catch (e: IllegalArgumentException) {
        // The destination is not reachable from where the controller is now.
    }
}
