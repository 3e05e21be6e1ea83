package z8

/** A bar that can be set to a state. */
interface g_2 {
    fun a(state: Int)
}
