// Stand-in for Compose UI's Modifier: an ordered chain of element modifiers; the companion is the empty chain.
package androidx.compose.ui

interface Modifier {
    /** This chain followed by [other]; the empty chain adds nothing. */
    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else if (this === Modifier) other else CombinedModifier(this, other)

    companion object : Modifier
}

/** Two chains, [outer] first. */
class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier
