package h3

/** A navigation destination, under the name the toolbar code uses. */
typealias w_2 = androidx.navigation.NavDestination
