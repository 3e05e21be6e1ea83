// Stand-in for Compose's Velocity accessors: x, y and its text, from the packed Long (packed as an offset is).
package units

object VelocityValue {
    @JvmStatic
    fun x(velocity: Long): Float = geometry.Offsets.x(velocity)

    @JvmStatic
    fun y(velocity: Long): Float = geometry.Offsets.y(velocity)

    @JvmStatic
    fun asString(velocity: Long): String = "(" + x(velocity) + ", " + y(velocity) + ") px/sec"
}
