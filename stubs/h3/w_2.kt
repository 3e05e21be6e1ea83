// Stand-in name: Navigation's NavDestination under its obfuscated name.
package h3

typealias w_2 = androidx.navigation.NavDestination
