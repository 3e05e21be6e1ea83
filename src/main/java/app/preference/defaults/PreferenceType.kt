package app.preference.defaults

/**
 * How a preference is stored. Every type reads the app's one preference file; callers pass the
 * companion itself (`PreferenceType`, Java `PreferenceType.INSTANCE`) or one of its named values.
 */
open class PreferenceType(val name: String) {
    override fun toString() = name

    companion object : PreferenceType("default") {
        @JvmField val INSTANCE: PreferenceType = this
        @JvmField val DEFAULT: PreferenceType = this
        @JvmField val BOOLEAN = PreferenceType("boolean")
        @JvmField val STRING = PreferenceType("string")
    }
}
