// Stand-in for Compose's pointer change checks (changedToUp and its kin).
package app.pointer

object PointerChecks {
    /** The pointer went up in this change. */
    @JvmStatic
    fun isUp(change: PointerChange): Boolean = change.previousPressed && !change.pressed

    /** The pointer went down in this change. */
    @JvmStatic
    fun isDown(change: PointerChange): Boolean = !change.previousPressed && change.pressed
}
