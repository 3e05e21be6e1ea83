// Stand-in name: kotlinx.coroutines' CoroutineScope under an obfuscated name.
package Kc

typealias D_2 = kotlinx.coroutines.CoroutineScope
