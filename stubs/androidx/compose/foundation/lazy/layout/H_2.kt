// Stand-in for the Compose foundation lazy-layout item animation under its obfuscated name: c is its running animator.
package androidx.compose.foundation.lazy.layout

class H_2 {
    @JvmField
    var c: Any? = null
}
