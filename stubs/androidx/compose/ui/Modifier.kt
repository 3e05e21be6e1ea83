// Stand-in for Compose UI's Modifier: an ordered chain of element modifiers; the companion is the empty chain.
package androidx.compose.ui

interface Modifier {
    companion object : Modifier
}
