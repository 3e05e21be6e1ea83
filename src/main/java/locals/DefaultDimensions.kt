package locals

/** Default value of the design system's composition local, used when no theme provides one. */
class DefaultDimensions private constructor() {
    companion object {
        @JvmField
        val instance = DefaultDimensions()
    }
}
