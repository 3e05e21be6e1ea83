// Stand-in name: Navigation's NavType under its obfuscated name.
package h3

typealias K_2 = androidx.navigation.NavType<*>
