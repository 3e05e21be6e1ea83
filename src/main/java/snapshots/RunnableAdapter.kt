package snapshots

/** Runs a one-argument action as a Runnable (kind 8: with no argument). */
class RunnableAdapter(@Suppress("unused") private val kind: Int, private val action: (Any?) -> Any?) : Runnable {
    override fun run() {
        action(null)
    }
}
