// Stand-in for Material3's LocalRippleConfiguration key.
package ripple

object RippleDefaults {
    @JvmField
    val localConfiguration = Any()
}
