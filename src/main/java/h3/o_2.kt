package h3

/** The navigation controller, under the name the toolbar code uses. */
typealias o_2 = androidx.navigation.NavController
