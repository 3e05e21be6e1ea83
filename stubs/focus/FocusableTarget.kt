// Stand-in for Compose's focus target as a view-interop predicate asks it: take focus in the given direction.
package focus

interface FocusableTarget {
    fun requestFocus(direction: Int): Boolean
}
