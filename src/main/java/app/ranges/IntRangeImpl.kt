package app.ranges

/** The progression from [first] towards [endInclusive] by [step]; [last] is its final element. */
class IntRangeImpl(val first: Int, endInclusive: Int, val step: Int) {
    val last: Int = IntProgression.fromClosedRange(first, endInclusive, step).last
}
