/*
 * Shows a bitmap scaled to fit and centered in the view, draws a movable, resizable crop rectangle
 * over it, and turns that rectangle into a cropped bitmap. The fit math maps the bitmap into view
 * space as imageRect. centerCropRect sizes cropRect from imageRect and the aspect ratio,
 * clampCropRect keeps cropRect inside imageRect, and onTouchEvent edits cropRect between draws.
 * imageRect only becomes non-empty once the view has a size, so setup work is posted or redone in
 * onSizeChanged. getCroppedImage repeats the same fit to map cropRect back into bitmap pixels.
 */
package com.obverex.photoeditor.apps.view

import crop.AspectRatio
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class CropImageView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    /**
     * Assigning this field directly skips the recompute and recentring that setImageBitmap
     * schedules, so imageRect and cropRect keep describing the previous state until something else
     * triggers them.
     */
    @JvmField var sourceBitmap: Bitmap? = null

    // Crop rectangle in view coordinates
    @JvmField var cropRect: RectF

    // Aspect ratio of the crop rectangle; FREE allows any shape
    private var currentAspectRatio: AspectRatio = AspectRatio.FREE

    /**
     * Setting a ratio discards the current crop and replaces it with a centered one;
     * setImageBitmap writes the backing field without going through this setter.
     */
    var aspectRatio: AspectRatio
        get() = currentAspectRatio
        set(value) {
            currentAspectRatio = value
            // An empty imageRect means there is no layout or no bitmap yet; posting defers the
            // work to the view's message queue, where it can run after layout has set width and
            // height.
            if (imageRect.width() <= 0 || imageRect.height() <= 0) {
                // Image bounds not known yet: recompute once laid out.
                post {
                    computeImageRect()
                    centerCropRect()
                    invalidate()
                }
            } else {
                // Recenter crop based on new aspect ratio.
                centerCropRect()
                invalidate()
            }
        }

    // Paints
    private val framePaint: Paint
    private val gridPaint: Paint
    private val shadePaint: Paint
    private val handlePaint: Paint

    // Handle dimensions
    private val handleRadius = 20f

    // Drag mode for resizing: 0=none, 1=top-left, 2=top-right, 3=bottom-left, 4=bottom-right, 5=move
    private var dragHandle = 0
    /**
     * These hold the position of the last handled event rather than the gesture start: each
     * ACTION_MOVE resets them, so every move applies only the increment since the previous event.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f

    // Rect describing the image bounds within this view (for proper cropping)
    @JvmField var imageRect: RectF

    /**
     * The crop rectangle starts as a fixed placeholder square that centerCropRect replaces once an
     * image and a view size are known.
     */
    init {
        framePaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }
        gridPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 1f
            alpha = 128
        }
        shadePaint = Paint().apply {
            color = Color.parseColor("#80000000")
            style = Paint.Style.FILL
        }
        handlePaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            strokeWidth = 10f
        }
        cropRect = RectF(100f, 100f, 300f, 300f)
        imageRect = RectF()
    }

    // Set a new source bitmap
    fun setImageBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
        // Writing the backing field instead of the setter avoids posting a second recentre; the
        // block below recentres with FREE anyway.
        currentAspectRatio = AspectRatio.FREE // Reset aspect ratio on new image.
        // Recompute image rect and recenter crop once laid out
        post {
            computeImageRect()
            centerCropRect()
            invalidate()
        }
    }

    // Compute the rectangle in view coordinates where the image is drawn.
    private fun computeImageRect() {
        // With no bitmap, imageRect is left unchanged, so a rect from an earlier image can remain.
        val bm = sourceBitmap ?: return
        // If the view dimensions haven't been set yet, bail out.
        if (width == 0 || height == 0) return
        val bmWidth = bm.width.toFloat()
        val bmHeight = bm.height.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imageAspect = bmWidth / bmHeight
        val viewAspect = viewWidth / viewHeight
        var drawnWidth: Float
        var drawnHeight: Float
        var left: Float
        var top: Float
        // Comparing aspect ratios picks the limiting axis. Example: a 4000x3000 bitmap (1.33) in a
        // 1080x1920 view (0.5625) fits by width, giving 1080x810 drawn at top (1920-810)/2 = 555.
        if (imageAspect > viewAspect) {
            // Fit horizontally.
            drawnWidth = viewWidth
            drawnHeight = viewWidth / imageAspect
            left = 0f
            top = (viewHeight - drawnHeight) / 2f
        } else {
            // Fit vertically.
            drawnHeight = viewHeight
            drawnWidth = viewHeight * imageAspect
            left = (viewWidth - drawnWidth) / 2f
            top = 0f
        }
        // A new object replaces the old one instead of mutating it, so any earlier reference to
        // imageRect, including one returned by cropBounds, does not see the update.
        imageRect = RectF(left, top, left + drawnWidth, top + drawnHeight)
    }

    // The image's bounds, or the whole view while the image bounds are still empty.
    private fun cropBounds(): RectF =
        if (imageRect.width() > 0 && imageRect.height() > 0) imageRect else RectF(0f, 0f, width.toFloat(), height.toFloat())

    // Clamp the cropRect so that it is fully inside imageRect.
    private fun clampCropRect() {
        // Works in two passes. It first shrinks any side longer than the bounds, then slides the
        // rect back inside, so the shifts never need to resize.
        val bounds = cropBounds()
        // First, ensure that the rect is not larger than the bounds.
        if (cropRect.width() > bounds.width()) {
            // An oversized side is set to exactly the bounds' size and re-centred on the bounds'
            // centre, not the crop's own centre; for a fixed ratio this cut changes the shape.
            val centerX = bounds.centerX()
            cropRect.left = centerX - bounds.width() / 2
            cropRect.right = centerX + bounds.width() / 2
        }
        if (cropRect.height() > bounds.height()) {
            val centerY = bounds.centerY()
            cropRect.top = centerY - bounds.height() / 2
            cropRect.bottom = centerY + bounds.height() / 2
        }
        // Then, adjust position if any part is outside.
        if (cropRect.left < bounds.left) {
            cropRect.offset(bounds.left - cropRect.left, 0f)
        }
        if (cropRect.top < bounds.top) {
            cropRect.offset(0f, bounds.top - cropRect.top)
        }
        // The width already fits at this point, so shifting the right edge in can never push the
        // left edge back outside; the bottom shift works the same way after the top one.
        if (cropRect.right > bounds.right) {
            cropRect.offset(bounds.right - cropRect.right, 0f)
        }
        if (cropRect.bottom > bounds.bottom) {
            cropRect.offset(0f, bounds.bottom - cropRect.bottom)
        }
    }

    // Reset the crop area to a centered region with the correct aspect ratio.
    private fun centerCropRect() {
        // Real image bounds are required; before layout, cropRect stays as it is.
        if (imageRect.width() <= 0 || imageRect.height() <= 0) return
        val centerX = imageRect.centerX()
        val centerY = imageRect.centerY()
        // The crop starts at up to 85% of the image on each axis. Example: a 1080x810 image rect
        // allows at most 918x688.5, and FREE then takes a 688.5 square.
        val maxWidth = imageRect.width() * 0.85f
        val maxHeight = imageRect.height() * 0.85f
        var newWidth: Float
        var newHeight: Float
        if (aspectRatio == AspectRatio.FREE) {
            // Free mode: start with a square crop in the center.
            val d = Math.min(maxWidth, maxHeight)
            newWidth = d
            newHeight = d
        } else {
            val ratio = aspectRatio.width / aspectRatio.height
            // A wide ratio starts from the full allowed width and derives the height, falling back
            // to the height limit if that overflows. Example: with ratio 2 and a 918x688.5 limit,
            // width 918 gives height 459, which fits.
            if (ratio > 1) {
                // Wider than tall.
                newWidth = maxWidth
                newHeight = newWidth / ratio
                if (newHeight > maxHeight) {
                    newHeight = maxHeight
                    newWidth = newHeight * ratio
                }
            } else {
                // Taller than wide.
                newHeight = maxHeight
                newWidth = newHeight * ratio
                // A tall ratio such as 0.5 turns height 688.5 into width 344.25; the width cap
                // applies only when the image is much narrower than the ratio.
                if (newWidth > maxWidth) {
                    newWidth = maxWidth
                    newHeight = newWidth / ratio
                }
            }
        }
        cropRect = RectF(
            centerX - newWidth / 2,
            centerY - newHeight / 2,
            centerX + newWidth / 2,
            centerY + newHeight / 2
        )
        // This is normally a no-op for an 85% centered rect, but it applies the same
        // inside-the-image rule that dragging uses.
        clampCropRect()
    }

    // Check if (x,y) is near a handle.
    private fun isNearHandle(x: Float, y: Float, handleX: Float, handleY: Float): Boolean {
        val dx = x - handleX
        val dy = y - handleY
        // Squared distances avoid a square root. The factor 2 makes the hit radius handleRadius
        // times √2, about 28.3 px for 20, so a touch 20 px off on both axes (sum 800) still
        // counts.
        return dx * dx + dy * dy <= handleRadius * handleRadius * 2
    }

    // Compute the cropped bitmap using the cropRect and current view transformation.
    fun getCroppedImage(): Bitmap? {
        // Null is returned for a missing or recycled bitmap, an empty crop, or a failed
        // allocation, so callers must handle it.
        val bm = sourceBitmap ?: return null
        if (bm.isRecycled) return null

        // Calculate the scale and offset used for drawing the bitmap (must match onDraw)
        val bmWidth = bm.width.toFloat()
        val bmHeight = bm.height.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        var scale: Float
        var offsetX: Float
        var offsetY: Float

        val imageAspect = bmWidth / bmHeight
        val viewAspect = viewWidth / viewHeight

        // The fit is recomputed as a scale factor from the current view size instead of read from
        // imageRect. Example: a 4000x3000 bitmap in a 1080x1920 view gives scale 0.27 and offsetY
        // 555.
        if (imageAspect > viewAspect) {
            // Image is wider - fit to width
            scale = viewWidth / bmWidth
            offsetX = 0f
            offsetY = (viewHeight - (bmHeight * scale)) / 2f
        } else {
            // Image is taller - fit to height
            scale = viewHeight / bmHeight
            offsetX = (viewWidth - (bmWidth * scale)) / 2f
            offsetY = 0f
        }

        // Convert crop coordinates to bitmap coordinates
        val bitmapLeft = (cropRect.left - offsetX) / scale
        // Bitmap coordinates come from undoing the fit: subtract the offset, then divide by the
        // scale. With the numbers above, a crop left of 100 and top of 600 maps to about 370 and
        // 167 bitmap pixels.
        val bitmapTop = (cropRect.top - offsetY) / scale
        val bitmapWidth = cropRect.width() / scale
        val bitmapHeight = cropRect.height() / scale

        // Ensure integer values and valid bounds
        val x = Math.max(0f, bitmapLeft).toInt()
        // Left and top are floored at 0 and truncated, and right and bottom are capped at the
        // bitmap size, so a crop reaching past the image is trimmed rather than rejected.
        val y = Math.max(0f, bitmapTop).toInt()
        val right = Math.min(bmWidth, bitmapLeft + bitmapWidth).toInt()
        val bottom = Math.min(bmHeight, bitmapTop + bitmapHeight).toInt()
        // These local Ints shadow the View's width and height for the rest of the method; a crop
        // lying wholly outside the bitmap leaves them at zero or below, which returns null.
        val width = right - x
        val height = bottom - y

        // Validate dimensions
        if (width <= 0 || height <= 0) return null

        try {
            // Scale the crop down so its longer side is at most 2048px
            val maxSize = 2048
            // This is the longer crop side divided by 2048. Example: a 4000x3000 crop gives
            // 1.953125 and an output of 2048x1536; when the factor is 1 or less, a full-resolution
            // subset of the source is returned instead.
            val scaleFactor = Math.max(width, height) / maxSize.toFloat()

            if (scaleFactor > 1) {
                // Need to scale down
                val scaledWidth = Math.max(1, (width / scaleFactor).roundToInt())
                val scaledHeight = Math.max(1, (height / scaleFactor).roundToInt())
                // Drawing the source region into a new, smaller bitmap lets the canvas do the
                // scaling; the source config is reused unless it is null.
                val result =
                    Bitmap.createBitmap(scaledWidth, scaledHeight, bm.config ?: Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                val srcRect = Rect(x, y, right, bottom)
                val dstRect = Rect(0, 0, scaledWidth, scaledHeight)
                canvas.drawBitmap(bm, srcRect, dstRect, null)
                return result
            } else {
                // No scaling needed
                return Bitmap.createBitmap(bm, x, y, width, height)
            }
        } catch (e: OutOfMemoryError) {
            // Both allocation failure and invalid arguments are logged and turned into null
            // instead of propagating to the caller.
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // ==================== onDraw ====================
    override fun onDraw(canvas: Canvas) {
        // Nothing, not even the crop frame, is drawn until a usable bitmap is set.
        super.onDraw(canvas)
        val bm = sourceBitmap ?: return
        if (bm.isRecycled) return
        val bmWidth = bm.width.toFloat()
        val bmHeight = bm.height.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imageAspect = bmWidth / bmHeight
        val viewAspect = viewWidth / viewHeight
        var drawWidth: Float
        var drawHeight: Float
        var offsetX: Float
        var offsetY: Float
        // This is the same fit as computeImageRect, recomputed every frame from the current size.
        if (imageAspect > viewAspect) {
            drawWidth = viewWidth
            drawHeight = viewWidth / imageAspect
            offsetX = 0f
            offsetY = (viewHeight - drawHeight) / 2f
        } else {
            drawHeight = viewHeight
            drawWidth = viewHeight * imageAspect
            offsetX = (viewWidth - drawWidth) / 2f
            offsetY = 0f
        }
        // A null source rect draws the whole bitmap, scaled into the fitted destination.
        canvas.drawBitmap(
            bm,
            null,
            RectF(offsetX, offsetY, offsetX + drawWidth, offsetY + drawHeight),
            null
        )
        val r = cropRect
        // Draw dark overlay outside crop area.
        val path = Path().apply {
            // The resulting shape covers the whole view minus the crop rect, so a single fill
            // darkens everything outside the crop.
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            val cropPath = Path().apply { addRect(r, Path.Direction.CW) }
            op(cropPath, Path.Op.DIFFERENCE)
        }
        canvas.drawPath(path, shadePaint)
        // Draw crop frame.
        canvas.drawRect(r, framePaint)
        // Draw grid lines.
        for (i in 1..2) {
            // Two lines per axis split the crop into thirds; a 300-wide crop gets vertical lines
            // at left+100 and left+200.
            val x = r.left + i * (r.width() / 3)
            canvas.drawLine(x, r.top, x, r.bottom, gridPaint)
        }
        for (i in 1..2) {
            val y = r.top + i * (r.height() / 3)
            canvas.drawLine(r.left, y, r.right, y, gridPaint)
        }
        // Draw corner handles.
        canvas.drawCircle(r.left, r.top, handleRadius, handlePaint)
        // The handles are circles centred on the corners, at the same points onTouchEvent
        // hit-tests.
        canvas.drawCircle(r.right, r.top, handleRadius, handlePaint)
        canvas.drawCircle(r.left, r.bottom, handleRadius, handlePaint)
        canvas.drawCircle(r.right, r.bottom, handleRadius, handlePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A size change recomputes imageRect and recentres, so any crop the user drew is replaced
        // by the default one.
        if (sourceBitmap != null && w > 0 && h > 0) {
            computeImageRect()
            centerCropRect()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val r = cropRect
                // Corners are tested before the interior, so a touch near a corner inside the rect
                // resizes rather than moves; on a tiny crop near several corners, the first match
                // in this order wins.
                when {
                    isNearHandle(x, y, r.left, r.top) -> dragHandle = 1
                    isNearHandle(x, y, r.right, r.top) -> dragHandle = 2
                    isNearHandle(x, y, r.left, r.bottom) -> dragHandle = 3
                    isNearHandle(x, y, r.right, r.bottom) -> dragHandle = 4
                    r.contains(x, y) -> dragHandle = 5
                    else -> dragHandle = 0
                }
                touchStartX = x
                touchStartY = y
                // Returning false for a touch outside the crop declines the gesture, so under
                // Android's dispatch rules its later events are not delivered here.
                return dragHandle != 0
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragHandle == 0) return super.onTouchEvent(event)
                val dx = x - touchStartX
                val dy = y - touchStartY
                // In free mode each dragged corner's edges move by the raw delta, but an edge may
                // not come within 50 px of its opposite edge.
                if (aspectRatio == AspectRatio.FREE) {
                    // ---- Free aspect: simple resize ----
                    when (dragHandle) {
                        1 -> {
                            // Example: with left 100 and right 300, a dx of 180 would give 280, so
                            // the left edge is capped at 250.
                            cropRect.left = Math.min(
                                cropRect.left + dx,
                                cropRect.right - 50
                            )
                            cropRect.top = Math.min(
                                cropRect.top + dy,
                                cropRect.bottom - 50
                            )
                        }
                        2 -> {
                            cropRect.right = Math.max(
                                cropRect.right + dx,
                                cropRect.left + 50
                            )
                            cropRect.top = Math.min(
                                cropRect.top + dy,
                                cropRect.bottom - 50
                            )
                        }
                        3 -> {
                            cropRect.left = Math.min(
                                cropRect.left + dx,
                                cropRect.right - 50
                            )
                            cropRect.bottom = Math.max(
                                cropRect.bottom + dy,
                                cropRect.top + 50
                            )
                        }
                        4 -> {
                            cropRect.right = Math.max(
                                cropRect.right + dx,
                                cropRect.left + 50
                            )
                            cropRect.bottom = Math.max(
                                cropRect.bottom + dy,
                                cropRect.top + 50
                            )
                        }
                        // A move applies the full delta; clampCropRect afterwards slides the rect
                        // back inside the bounds without resizing it.
                        5 -> cropRect.offset(dx, dy)
                    }
                } else {
                    // ---- Fixed aspect: corner drag from the averaged delta of both axes ----
                    val ratio = aspectRatio.width / aspectRatio.height
                    val minSize = 50
                    // A corner grows the crop only as far as the image (before layout, the view)
                    // holds it at this ratio, so clampCropRect below never cuts one side alone.
                    val limit = cropBounds()
                    // This is the widest width that fits the bounds at this ratio. Example:
                    // 1080x810 bounds allow min(1080, 1620) = 1080 at ratio 2, but only 810 at
                    // ratio 1.
                    val maxWidth = Math.min(limit.width(), limit.height() * ratio)

                    when (dragHandle) {
                        1 -> { // Top‑left
                            // Moving up or left enlarges the crop
                            val enlarge = (dx + dy) / 2f
                            // Averaging both axes turns a diagonal drag into one size change;
                            // right and bottom stay fixed and the height follows from the width.
                            // Example: dx -10 and dy -20 give enlarge -15, so the left edge moves
                            // 15 px outward.
                            val newLeft = Math.min(cropRect.left + enlarge,
                                cropRect.right - minSize)
                            val newWidth = Math.min(cropRect.right - newLeft, maxWidth)
                            val newHeight = newWidth / ratio
                            // If the derived height would fall below 50, the whole change is
                            // dropped and the rect keeps its previous size.
                            if (newHeight >= minSize) {
                                cropRect.left   = cropRect.right - newWidth
                                cropRect.top    = cropRect.bottom - newHeight
                            }
                        }
                        2 -> { // Top‑right
                            // Moving up or right enlarges the crop
                            val enlarge = (dx - dy) / 2f
                            // Upward motion is negative dy, so dx - dy grows the crop when moving
                            // right or up; the left and bottom edges stay fixed.
                            val newRight  = Math.max(cropRect.right + enlarge,
                                cropRect.left + minSize)
                            val newWidth  = Math.min(newRight - cropRect.left, maxWidth)
                            val newHeight = newWidth / ratio
                            if (newHeight >= minSize) {
                                cropRect.right  = cropRect.left + newWidth
                                cropRect.top    = cropRect.bottom - newHeight
                            }
                        }
                        3 -> { // Bottom‑left
                            // The signs are flipped here: moving left or down enlarges the crop,
                            // and the left edge is computed as left minus enlarge while right and
                            // top stay fixed.
                            val enlarge = (-dx + dy) / 2f
                            val newLeft   = Math.min(cropRect.left - enlarge,
                                cropRect.right - minSize)
                            val newWidth  = Math.min(cropRect.right - newLeft, maxWidth)
                            val newHeight = newWidth / ratio
                            if (newHeight >= minSize) {
                                cropRect.left   = cropRect.right - newWidth
                                cropRect.bottom = cropRect.top + newHeight
                            }
                        }
                        4 -> { // Bottom‑right
                            // Moving down or right enlarges the crop, with the top-left corner
                            // held fixed.
                            val enlarge = (dx + dy) / 2f
                            val newRight  = Math.max(cropRect.right + enlarge,
                                cropRect.left + minSize)
                            val newWidth  = Math.min(newRight - cropRect.left, maxWidth)
                            val newHeight = newWidth / ratio
                            if (newHeight >= minSize) {
                                cropRect.right  = cropRect.left + newWidth
                                cropRect.bottom = cropRect.top + newHeight
                            }
                        }
                        5 -> cropRect.offset(dx, dy)
                    }
                }
                // Clamping runs after every move in both modes; touchStart then advances so the
                // next delta is measured from this event.
                clampCropRect()
                touchStartX = x
                touchStartY = y
                invalidate()
                return true
            }

            // The drag state is cleared, and the event then falls through to the superclass like
            // any other unhandled action.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragHandle = 0
        }
        return super.onTouchEvent(event)
    }
}
