// Stand-in for Material's AnimationUtils.lerp under another package.
package anim

object Interpolation {
    @JvmStatic
    fun lerp(fraction: Float, start: Int, end: Int): Int = start + Math.round(fraction * (end - start))
}
