// Stand-in for Navigation internals under obfuscated names, over the public API: a controller's impl (b), its
// current entry (f) and graph (g), an entry's destination (c), a destination's impl (b), id (a) and default args (a(args)).
package h3

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavType

val NavController.b: NavController get() = this

fun NavController.f(): NavBackStackEntry? = currentBackStackEntry

fun NavController.g(): NavDestination = graph

val NavBackStackEntry.c: NavDestination get() = destination

val NavDestination.b: NavDestination get() = this

val NavDestination.a: Int get() = id

/** The arguments with the destination's defaults added for the keys they lack. */
fun NavDestination.a(args: Bundle?): Bundle? {
    if (arguments.isEmpty()) return args
    val merged = Bundle()
    for ((name, argument) in arguments) {
        @Suppress("UNCHECKED_CAST")
        if (argument.isDefaultValuePresent) (argument.type as NavType<Any?>).put(merged, name, argument.defaultValue)
    }
    args?.let { merged.putAll(it) }
    return merged
}
