// Stand-in for Compose's Velocity(x, y) constructor: two float bits in one Long, x high and y low.
package velocities

object Velocities {
    @JvmStatic
    fun of(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
