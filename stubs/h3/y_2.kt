// Stand-in name: Navigation's NavGraph under its obfuscated name.
package h3

typealias y_2 = androidx.navigation.NavGraph
