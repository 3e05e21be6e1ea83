/*
 * Draws a narrow highlight band from a LinearGradient on shaderPaint and slides it across the
 * bounds, tilted by config.offset. The slide is driven by an endlessly repeating ValueAnimator.
 * setConfig stores the config, rebuilds the gradient and replaces the animator. onBoundsChange
 * caches the bounds, rebuilds the gradient and starts the animator once a config and a callback
 * exist, so either order of setup calls works. draw composites the band inside a layer when
 * fillPaint has a shader and otherwise draws it directly.
 */
package app.gradient

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.t_2

/**
 * Drawable that sweeps a tilted gradient highlight across its bounds.
 */
class ShimmerDrawable : GradientDrawable() {

    /**
     * Created or replaced only by setConfig. It runs linearly from 0 to 1 and repeats forever, and
     * each frame reaches animatorListener.
     */
    @JvmField
    var animator: ValueAnimator? = null
    @JvmField
    val animatorListener = t_2(this, 4)
    @JvmField
    var config: GradientBuilder? = null
    @JvmField
    val shaderPaint = Paint()
    /**
     * Float copy of the drawable bounds, refreshed only in onBoundsChange. Every draw call uses
     * it.
     */
    @JvmField
    val bounds = RectF()
    @JvmField
    val shaderMatrix = Matrix()
    @JvmField
    val fillPaint = Paint()
    /**
     * Always -1, so drawShimmer takes its position from the animator, or 0 when there is none.
     */
    @JvmField
    val progress = -1f

    init {
        this.shaderPaint.setAntiAlias(true)
        this.shaderPaint.setAlpha(255)
        this.fillPaint.setAntiAlias(true)
        this.fillPaint.setAlpha(255)
        this.fillPaint.setDither(true)
        this.fillPaint.setStyle(Paint.Style.FILL)
    }

    /**
     * The band travels from -width to +width, where width is the bounds width plus the extra run
     * from the tilt. With offset 20° and bounds 100x50: tan(20°)·50 ≈ 18.2, so width ≈ 118.2, and
     * translateX goes from -118.2 at value 0 to +118.2 at value 1. The band starts off one side
     * and leaves off the other. preTranslate moves the band before the rotation about the center,
     * so it slides along the tilted axis.
     */
    fun drawShimmer(canvas: Canvas) {
        val builder = this.config ?: return
        if (this.shaderPaint.getShader() == null) {
            return
        }
        val items =
            Math.tan(Math.toRadians(builder.offset.toDouble()))
                .toFloat() * this.bounds.height()
        val width = items + this.bounds.width()

        val animatedValue =
            if (this.progress < 0.0f) if (this.animator != null) this.animator!!.getAnimatedValue() as Float else 0.0f else this.progress
        val width2 = this.bounds.width().toFloat()
        val f = -width
        val translateX = f + animatedValue * (width - f)
        this.shaderMatrix.reset()
        this.shaderMatrix.setRotate(
            builder.offset,
            width2 / 2.0f,
            this.bounds.height() / 2.0f
        )
        this.shaderMatrix.preTranslate(translateX, 0.0f)
        this.shaderPaint.getShader()!!.setLocalMatrix(this.shaderMatrix)
        if (builder.spread > 0.0f) {
            val d = builder.spread
            canvas.drawRoundRect(this.bounds, d, d, this.shaderPaint)
            return
        }
        canvas.drawRect(this.bounds, this.shaderPaint)
    }

    fun setConfig(config: GradientBuilder?) {
        this.config = config
        // SRC_ATOP makes the band paint only where the target already has pixels, such as the fill
        // rect drawn first inside draw's layer.
        this.shaderPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP))
        updateShader()
        val builder = this.config
        if (builder != null) {
            var z = false
            // A replaced animator's running state carries over: the new one starts here if the
            // old one had started or the bounds are already set, otherwise onBoundsChange starts it.
            if (this.animator != null) {
                z = this.animator!!.isStarted()
                this.animator!!.cancel()
                this.animator!!.removeAllUpdateListeners()
            }
            // For any duration the end value works out to 1f, so the animated value stays within
            // 0..1, as drawShimmer's interpolation expects.
            val ofFloat: ValueAnimator = ValueAnimator.ofFloat(
                0.0f,
                (if (builder.durationMs > 0L) 0L / builder.durationMs else 0L).toFloat() + 1.0f
            )
            this.animator = ofFloat
            ofFloat.setInterpolator(LinearInterpolator())
            // Mode 1 is ValueAnimator.RESTART and count -1 is INFINITE, so each pass jumps back to
            // 0 and loops until cancelled.
            this.animator!!.setRepeatMode(1)
            this.animator!!.setStartDelay(0)
            this.animator!!.setRepeatCount(-1)
            this.animator!!.setDuration(builder.durationMs)
            this.animator!!.addUpdateListener(this.animatorListener)
            // If the bounds are still empty or no callback is set yet, the start is left to
            // onBoundsChange.
            if (z || (!getBounds().isEmpty() && getCallback() != null)) {
                this.animator!!.start()
            }
        }
        invalidateSelf()
    }

    /**
     * Returns early and keeps any earlier shader when the bounds have zero size or there is no
     * config. The gradient runs over width·startScale and is clear except at 0.5. With width 200
     * and startScale 1, the color peaks at x=100 and fades to clear at 90 and 110. CLAMP keeps
     * everything past the ends clear.
     */
    fun updateShader() {
        val bounds = getBounds()
        val width = bounds.width()
        val height = bounds.height()
        if (width == 0 || height == 0 || this.config == null) {
            return
        }
        val width2: Int = (width.toFloat() * this.config!!.startScale.toFloat()).toInt()
        val height2: Int = (height.toFloat() * 0.0f).toInt()
        // transparent white on both sides of the highlight colour
        val colors =
            intArrayOf(
                0x00FFFFFF,
                0x00FFFFFF,
                this.config!!.shadowColor,
                0x00FFFFFF,
                0x00FFFFFF
            )
        val positions = floatArrayOf(0.0f, 0.45f, 0.5f, 0.55f, 1.0f)
        this.shaderPaint.setShader(
            LinearGradient(
                0.0f, 0.0f, width2.toFloat(),
                height2.toFloat(),
                colors, positions, Shader.TileMode.CLAMP
            )
        )
    }

    /**
     * The layer limits SRC_ATOP to the fill drawn just before it, and restoreToCount composites
     * the result back. Without a fill shader, the band is drawn straight onto the canvas.
     */
    override fun draw(canvas: Canvas) {
        if (this.fillPaint.getShader() != null) {
            val saveLayer = canvas.saveLayer(this.bounds, null as Paint?)
            canvas.drawRect(this.bounds, this.fillPaint)
            if (this.config != null && this.shaderPaint.getShader() != null) {
                drawShimmer(canvas)
            }
            canvas.restoreToCount(saveLayer)
        } else if (this.config != null && this.shaderPaint.getShader() != null) {
            drawShimmer(canvas)
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * this.bounds is refreshed here and is what drawShimmer reads, while updateShader reads
     * getBounds(). The animator starts only if it is not already running and a config and callback
     * are present.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
        updateShader()
        this.fillPaint.setShader(null as Shader?)
        if (this.animator != null && !this.animator!!.isStarted() && this.config != null && getCallback() != null) {
            this.animator!!.start()
        }
    }

    /**
     * The fill always stays opaque, and the shimmer's alpha never drops below 200 whatever alpha
     * the caller passes.
     */
    override fun setAlpha(alpha: Int) {
        this.fillPaint.setAlpha(255)
        this.shaderPaint.setAlpha(Math.max(200, alpha))
        invalidateSelf()
    }

    override fun setColorFilter(filter: ColorFilter?) {
    }
}
