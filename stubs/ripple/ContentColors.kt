// Stand-in for Material3's LocalContentColor key.
package ripple

object ContentColors {
    @JvmField
    val local = Any()
}
