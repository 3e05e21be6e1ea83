// Stand-in for Compose UI's VelocityTracker and VelocityTracker1D: recent position samples per axis, and the
// velocity they give.
package velocity

/** One sample: when, and where along the axis. */
class DataPoint(@JvmField val time: Long, @JvmField val value: Float)

/** The latest samples of one axis, in a ring of 20; [index] is where the next goes. */
class AxisTracker {
    @JvmField
    val samples: Array<DataPoint?> = arrayOfNulls(20)
    @JvmField
    var index = 0

    fun add(time: Long, value: Float) {
        samples[index] = DataPoint(time, value)
        index = (index + 1) % samples.size
    }

    /** Pixels a second over the last 100 ms of samples, limited to plus or minus [maximum]. */
    fun velocityUpTo(maximum: Float): Float {
        val newest = samples[(index + samples.size - 1) % samples.size] ?: return 0f
        var oldest = newest
        for (step in 2..samples.size) {
            val sample = samples[(index + samples.size - step) % samples.size] ?: break
            if (newest.time - sample.time > 100L) break
            oldest = sample
        }
        val elapsed = newest.time - oldest.time
        if (elapsed <= 0L) return 0f
        return ((newest.value - oldest.value) * 1000f / elapsed).coerceIn(-maximum, maximum)
    }
}

class MotionTracker {
    @JvmField
    val xTracker = AxisTracker()
    @JvmField
    val yTracker = AxisTracker()
    @JvmField
    var lastEventTime = 0L
}
