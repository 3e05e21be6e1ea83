// Stand-in for Compose's animate(Float): without Compose's frame clock, a linear run from initialValue to
// targetValue over 300 ms in 16 ms frames, each frame handed to block with its velocity (units per second).
// animationSpec is not read here.
@file:JvmName("AnimateStandIn")
package androidx.compose.animation.core

import kotlinx.coroutines.delay

suspend fun animate(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: Any? = null,
    block: (value: Float, velocity: Float) -> Unit
) {
    val durationMillis = 300L
    val frameMillis = 16L
    val velocity = (targetValue - initialValue) * 1000f / durationMillis
    var elapsed = 0L
    while (elapsed < durationMillis) {
        delay(frameMillis)
        elapsed = minOf(durationMillis, elapsed + frameMillis)
        block(initialValue + (targetValue - initialValue) * elapsed / durationMillis, if (elapsed < durationMillis) velocity else 0f)
    }
}
