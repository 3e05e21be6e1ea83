// Stand-in name: Navigation's NavController under its obfuscated name.
package h3

typealias o_2 = androidx.navigation.NavController
