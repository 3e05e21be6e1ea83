// Stand-ins for Compose's float animation specs: one spec per animated value, and a spec that settles once the value
// is within its threshold.
package animation

interface FloatSpec

interface FloatSpecs {
    fun get(index: Int): FloatSpec
}

class ThresholdFloatSpec(@JvmField val value: Float, @JvmField val threshold: Float) : FloatSpec
