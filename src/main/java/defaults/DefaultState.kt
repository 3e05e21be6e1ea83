package defaults

/** The shared default state object handed out when no state was provided. */
class DefaultState private constructor() {
    companion object {
        @JvmField
        val instance = DefaultState()
    }
}
