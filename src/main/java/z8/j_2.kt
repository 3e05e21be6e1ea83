package z8

/** A bar that remembers the state it was last set to. */
open class j_2 : g_2 {
    var state: Int = 0

    override fun a(state: Int) {
        this.state = state
    }
}
