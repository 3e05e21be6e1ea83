package locals

/** Default value of the design system's composition local, used when no theme provides one. */
class DefaultColorScheme private constructor() {
    companion object {
        @JvmField
        val instance = DefaultColorScheme()
    }
}
