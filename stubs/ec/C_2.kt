// Stand-in for kotlin's Unit instance under an obfuscated name.
package ec

object C_2 {
    @JvmField
    val a: Unit = Unit
}
