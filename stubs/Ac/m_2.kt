// Stand-in for kotlin.sequences' generateSequence under an obfuscated name (the step function first, then the seed).
package Ac

object m_2 {
    @JvmStatic
    fun F(next: (Any?) -> Any?, seed: Any?): Sequence<Any?> = generateSequence(seed) { next(it) }
}
