// Stand-in for Compose's Velocity accessors: x, y and its text, from the packed Long.
package units

object VelocityValue {
    @JvmStatic
    fun x(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

    @JvmStatic
    fun y(velocity: Long): Float = Float.fromBits(velocity.toInt())

    @JvmStatic
    fun asString(velocity: Long): String = "(" + x(velocity) + ", " + y(velocity) + ") px/sec"
}
