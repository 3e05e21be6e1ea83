/*
 * Draws a horizontal progress bar: a layered drawable built in updateDrawable paints the rounded
 * track and gradient fill, and onDraw adds an indicator image at the progress tip and one
 * percentage label. The bar sits between reserved bands. Text above and an above-bar indicator add
 * to the top inset. A below-bar indicator and text below add to the bottom inset. onMeasure sums
 * the same band helpers, so the measured height matches the drawable insets. onDraw reuses those
 * helpers to find the bar edges. Setters change a field, then rebuild the drawable, relayout or
 * redraw, depending on whether the bands change.
 */
package com.obverex.photoeditor.apps.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.obverex.photoeditor.apps.R
import drawable.ProgressLayerDrawable

/**
 * Always uses the horizontal progress bar style attribute, and the init block forces determinate
 * mode, so progress is shown as a clipped fill.
 */
public open class SplashProgressBar(
    context: Context,
    attrs: AttributeSet?,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    /** 实际生效的条高度（px），从 XML 或代码初始化 */
    private var barHeight: Int = 0

    /**
     * Corner radius for both track and fill. It defaults to half the bar height, which gives fully
     * rounded ends.
     */
    private var barRadius: Float = 0f

    /**
     * Left end color of the fill gradient.
     */
    private var startColor: Int = 0

    /**
     * Right end color of the fill gradient.
     */
    private var endColor: Int = 0

    /**
     * Color of the unfilled track layer.
     */
    private var trackColor: Int = 0

    /**
     * Space in dp above the text inside a text band. Each band is 2dp + font line height + 8dp,
     * converted to px on every use.
     */
    private val textPadding2Dp: Float = 2f

    /**
     * Space in dp below the text inside a text band.
     */
    private val textPadding8Dp: Float = 8f

    /** 指示器宽高（px），为 null 时按条高度与 drawable 比例计算；由 resetIndicatorSize 设置 */
    private var indicatorSizeWidthPx: Int? = null
    /**
     * When set, this height also sizes the reserved indicator band above or below the bar, in
     * place of barHeight.
     */
    private var indicatorSizeHeightPx: Int? = null

    // ========== 指示器 ==========
    private var indicatorDrawable: Drawable? = null

    /**
     * Master switch. When false, no indicator is drawn and every indicator band and the horizontal
     * inset are zero.
     */
    private var drawIndicator: Boolean = false

    /**
     * When true, the indicator's left edge is placed indicatorGapPx right of the tip instead of
     * centering it on the tip. In side-by-side mode it also shrinks the bar from both edges.
     */
    private var indicatorOutside: Boolean = false

    /**
     * Checked before indicatorBelow in onDraw, so it wins when both are true. Either flag removes
     * the horizontal inset.
     */
    private var indicatorAbove: Boolean = false

    /** 指示器在条下方，距条底部 indicatorTopMarginPx */
    private var indicatorBelow: Boolean = false

    /**
     * Horizontal distance between the progress tip and an outside indicator. It is also part of
     * the side-by-side inset.
     */
    private var indicatorGapPx: Int = 0

    /**
     * Gap between an above-bar indicator and the bar top. It is counted in the top band only when
     * positive.
     */
    private var indicatorBottomMarginPx: Int = 0

    /**
     * Gap between the bar bottom and a below-bar indicator.
     */
    private var indicatorTopMarginPx: Int = 0

    /** onDraw 中复用的指示器边界 */
    private val indicatorBounds = Rect()

    // ========== 文本 ==========
    private var drawTextAbove: Boolean = false

    /**
     * Centered vertically in the whole view and reserves no band. It is used only when
     * drawTextAbove is false.
     */
    private var drawTextOnBar: Boolean = false

    /**
     * Checked last in onDraw, so this label shows only when drawTextAbove and drawTextOnBar are
     * both false.
     */
    private var drawTextBelow: Boolean = true

    /** 仅在 drawTextBelow 为 true 时生效：文字水平百分比与进度一致、整体向左偏移 textBelowGapPx */
    private var drawTextBelowFollowTip: Boolean = true

    /**
     * Converted at construction with the current density. For example, at density 2.0, 8dp gives
     * 16px.
     */
    private var textBelowGapPx: Int = dpToPx(8f)

    /**
     * Shared by the band helpers (font metrics) and by drawing. Changing its size therefore needs
     * updateDrawable and requestLayout, as setTextSizeSp does.
     */
    private val textPaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(context.getColor(android.R.color.white))
            // Center alignment makes the x passed to drawText the label's midpoint.
            setTextAlign(Paint.Align.CENTER)
            setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics()))
        }

    /**
     * Reads size and colors from the CommonProgressBar attributes and builds the drawable, then
     * switches on the below-bar outside indicator.
     */
    init {
        setIndeterminate(false)

        val res = context.resources
        val defaultBarHeight = res.getDimensionPixelSize(R.dimen.cpb_default_height)

        // The typed array is recycled in finally, so it is released even if a read throws.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonProgressBar)
        try {
            barHeight = ta.getDimensionPixelSize(R.styleable.CommonProgressBar_cpbHeight, defaultBarHeight)
            // The radius default uses the barHeight read on the previous line, so these two reads
            // must stay in this order.
            barRadius = ta.getDimension(R.styleable.CommonProgressBar_cpbRadius, barHeight / 2f)
            startColor = ta.getColor(R.styleable.CommonProgressBar_cpbStartColor, -0x6cf427)
            endColor = ta.getColor(R.styleable.CommonProgressBar_cpbEndColor, -0xaff64e)
            trackColor = ta.getColor(R.styleable.CommonProgressBar_cpbBackgroundColor, context.getColor(R.color.cpb_track))
        } finally {
            ta.recycle()
        }

        setMinimumHeight(barHeight)
        // drawIndicator is still false here, so these insets hold only the text bands. The
        // indicator band is added by the next call to updateDrawable, for example from a setter.
        updateDrawable()

        // Indicator defaults: shown, outside the tip, below the bar, with 4dp gaps.
        indicatorDrawable = context.getDrawable(R.drawable.progressbar_image)
        drawIndicator = true
        indicatorOutside = true
        indicatorGapPx = dpToPx(4f)
        // The above-bar margin starts equal to the horizontal gap.
        indicatorBottomMarginPx = indicatorGapPx
        indicatorTopMarginPx = dpToPx(4f)
        indicatorBelow = true
    }

    /**
     * 指示器在条下方时：底部占用 指示器高度 + indicatorTopMarginPx。
     */
    private fun getIndicatorBottomAreaHeightPx(): Int {
        if (!drawIndicator || !indicatorBelow) return 0
        // A null drawable reserves nothing, even when the flags are on.
        val d = indicatorDrawable ?: return 0
        val w = d.intrinsicWidth.coerceAtLeast(1)
        val h = d.intrinsicHeight.coerceAtLeast(1)
        val overrideHeightPx = indicatorSizeHeightPx
        // The band ignores the drawable's aspect ratio and uses the override height or else
        // barHeight. For example, a 12px bar and an 8px margin reserve 20px.
        val targetHeightPx = overrideHeightPx ?: barHeight
        return targetHeightPx + indicatorTopMarginPx
    }

    /**
     * Height reserved above the bar: the indicator's target height plus indicatorBottomMarginPx.
     * It is 0 when drawing is off, the above flag is off, or there is no drawable.
     */
    private fun getIndicatorTopAreaHeightPx(): Int {
        if (!drawIndicator || !indicatorAbove) return 0
        val d = indicatorDrawable ?: return 0
        val w = d.intrinsicWidth.coerceAtLeast(1)
        val h = d.intrinsicHeight.coerceAtLeast(1)
        val overrideHeightPx = indicatorSizeHeightPx
        val targetHeightPx = overrideHeightPx ?: barHeight
        return targetHeightPx + (if (indicatorBottomMarginPx > 0) indicatorBottomMarginPx else 0)
    }

    /**
     * The top text band is counted only for drawTextAbove. On-bar text reserves nothing. Line
     * height is metrics bottom minus top, truncated.
     */
    private fun getTextAreaHeightPx(): Int {
        val fm: Paint.FontMetrics = textPaint.getFontMetrics()
        val textH: Int = (fm.bottom - fm.top).toInt()
        return when {
            drawTextAbove -> dpToPx(textPadding2Dp) + textH + dpToPx(textPadding8Dp)
            else -> 0
        }
    }

    /**
     * Uses the same 2dp + line height + 8dp formula, gated only on drawTextBelow. It is therefore
     * reserved even when drawTextAbove or drawTextOnBar is the label that onDraw paints.
     */
    private fun getTextBelowAreaHeightPx(): Int {
        if (!drawTextBelow) return 0
        val fm: Paint.FontMetrics = textPaint.getFontMetrics()
        val textH: Int = (fm.bottom - fm.top).toInt()
        return dpToPx(textPadding2Dp) + textH + dpToPx(textPadding8Dp)
    }

    /**
     * 外边缘缩进量（开启 indicatorOutside 且无上/下方时为 indicatorGapPx + 指示器有效宽度的一半），否则 0。
     */
    public fun getIndicatorInsetPx(): Int {
        if (!drawIndicator || !indicatorOutside || indicatorAbove || indicatorBelow) return 0
        val d = indicatorDrawable ?: return 0
        val w = d.intrinsicWidth.coerceAtLeast(1)
        val h = d.intrinsicHeight.coerceAtLeast(1)
        val overrideHeightPx = indicatorSizeHeightPx
        val targetH = overrideHeightPx ?: barHeight
        // Width keeps the drawable's aspect ratio at the target height. For example, a 40×20
        // drawable on a 10px bar is 20px wide, so the inset is gap + 10.
        val targetW = (targetH.toFloat() / h * w).toInt().coerceAtLeast(1)
        return indicatorGapPx + targetW / 2
    }

    /**
     * The result is truncated, so fractions round down. For example, 4dp at density 2.625 is 10.5,
     * which gives 10px.
     */
    public fun dpToPx(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics,
    ).toInt()

    /** 将指示器宽高设为 30dp */
    public fun resetIndicatorSize() {
        val defaultSizeDp = 30f
        val defaultW: Int = dpToPx(defaultSizeDp)
        val defaultH: Int = dpToPx(defaultSizeDp)
        indicatorSizeWidthPx = defaultW
        indicatorSizeHeightPx = defaultH
        // The drawable is rebuilt because the indicator height feeds the reserved bands.
        updateDrawable()
        requestLayout()
        invalidate()
    }

    /**
     * Builds a two-layer drawable: a rounded track, and a left-to-right gradient fill wrapped in a
     * ClipDrawable. Both layers get the same insets, so the fill lines up with the track. Those
     * insets carve out the text and indicator bands, so call this after any change to colors,
     * radius, text size or indicator layout.
     */
    public fun updateDrawable() {
        val bgShape = GradientDrawable()
        bgShape.setShape(GradientDrawable.RECTANGLE)
        bgShape.setCornerRadius(barRadius)
        bgShape.setColor(trackColor)

        val progressShape = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
        progressShape.setShape(GradientDrawable.RECTANGLE)
        progressShape.setCornerRadius(barRadius)

        // Clipping horizontally from START reveals the fill from the left as the clip level grows.
        val clip = ClipDrawable(progressShape, Gravity.START, ClipDrawable.HORIZONTAL)
        val layers = arrayOf<Drawable?>(bgShape, clip)
        val layerDrawable = ProgressLayerDrawable(layers, this)
        // These ids let ProgressBar find the background layer and the layer whose clip level
        // tracks progress.
        layerDrawable.setId(0, android.R.id.background)
        layerDrawable.setId(1, android.R.id.progress)
        val top = getTextAreaHeightPx() + getIndicatorTopAreaHeightPx()
        val bottom = getIndicatorBottomAreaHeightPx() + getTextBelowAreaHeightPx()
        // The horizontal inset applies only when the indicator sits beside the bar.
        val inset = if (indicatorAbove || indicatorBelow) 0 else getIndicatorInsetPx()
        layerDrawable.setLayerInset(0, inset, top, inset, bottom)
        layerDrawable.setLayerInset(1, inset, top, inset, bottom)
        progressDrawable = layerDrawable
    }

    /**
     * super.onDraw paints the bar. This method then adds the indicator and one label, chosen by
     * the first true flag among drawTextAbove, drawTextOnBar and drawTextBelow.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = getProgress().coerceIn(0, getMax())
        // Integer math truncates. For example, progress 2 of max 3 gives 66%. Max is raised to at
        // least 1 so a zero max cannot divide by zero.
        val percent = p * 100 / getMax().coerceAtLeast(1)
        val text: String = "$percent%"
        val centerX = getWidth() / 2f

        // 条由 ProgressLayerDrawable 在 super.onDraw 中绘制

        if (drawIndicator) {
            indicatorDrawable?.let { d ->
                val progressRatio = getProgress().coerceIn(0, getMax().coerceAtLeast(1)).toFloat() / getMax().coerceAtLeast(1)
                val inset =
                    if (indicatorAbove) {
                        0
                    } else if (indicatorBelow) {
                        0
                    } else {
                        getIndicatorInsetPx()
                    }
                val barLeft = paddingLeft + inset
                val barRight = getWidth() - paddingRight - inset
                // Matches the top inset given to the drawable, so the indicator lines up with the
                // painted bar.
                val topReserved = paddingTop + getTextAreaHeightPx() + getIndicatorTopAreaHeightPx()
                val barTop = topReserved
                val barBottom = topReserved + barHeight
                // Tip x is the bar span scaled by the ratio. For example, a bar from 10 to 210 at
                // ratio 0.25 gives 60.
                val progressX = barLeft + (barRight - barLeft) * progressRatio
                val w = d.intrinsicWidth.coerceAtLeast(1)
                val h = d.intrinsicHeight.coerceAtLeast(1)
                val overrideHeightPx = indicatorSizeHeightPx
                val targetH = (overrideHeightPx ?: barHeight).coerceAtLeast(1)
                val overrideWidthPx = indicatorSizeWidthPx
                // A width override is used as is. Otherwise the width keeps the drawable's aspect
                // ratio at the target height.
                val targetW = (overrideWidthPx ?: (targetH.toFloat() / h * w).toInt()).coerceAtLeast(1)
                val cx: Int
                val cy: Int
                if (indicatorAbove) {
                    // 中心线对齐进度线的 X 坐标；竖直在条上方 indicatorBottomMarginPx
                    cx = (progressX - targetW / 2f).toInt()
                    // Places the indicator's bottom edge indicatorBottomMarginPx above the bar
                    // top.
                    cy = barTop - indicatorBottomMarginPx - targetH
                } else if (indicatorBelow) {
                    // 竖直在条下方 indicatorTopMarginPx
                    cx =
                        if (indicatorOutside) {
                            (progressX + indicatorGapPx).toInt()
                        } else {
                            (progressX - targetW / 2f).toInt()
                        }
                    cy = barBottom + indicatorTopMarginPx
                } else {
                    // Side-by-side mode centers the indicator vertically on the bar and chooses x
                    // the same way as the below case.
                    cx =
                        if (indicatorOutside) {
                            (progressX + indicatorGapPx).toInt()
                        } else {
                            (progressX - targetW / 2f).toInt()
                        }
                    cy = topReserved + (barHeight - targetH) / 2
                }
                val left = cx
                val top = cy
                val bottom = cy + targetH
                // Keeps the indicator within the horizontal padding. If targetW exceeds the room,
                // paddingLeft wins because maxOf is applied last. The vertical position is not
                // clamped.
                val clampedLeft = maxOf(paddingLeft, minOf(left, getWidth() - paddingRight - targetW))
                indicatorBounds.set(clampedLeft, top, clampedLeft + targetW, bottom)
                // Bounds are set every frame because the reused Rect moves with progress.
                d.bounds = indicatorBounds
                d.draw(canvas)
            }
        }

        val paint = textPaint
        when {
            drawTextAbove -> {
                val fm = paint.getFontMetrics()
                // 从顶部向下排，顶部留 2dp
                val textTop = paddingTop + dpToPx(textPadding2Dp)
                // Ascent is negative, so subtracting it pushes the baseline down by the text's
                // ascent height.
                val baseline = textTop + -fm.ascent
                canvas.drawText(text, centerX, baseline, paint)
            }
            drawTextOnBar -> {
                val centerY = getHeight() / 2f
                // Half of descent + ascent is the offset from the baseline to the glyphs' middle.
                // Subtracting it centers the text on the view's vertical middle.
                val textHalfH = (paint.descent() + paint.ascent()) / 2f
                canvas.drawText(text, centerX, centerY - textHalfH, paint)
            }
            drawTextBelow -> {
                val fm = paint.getFontMetrics()
                val topReserved = paddingTop + getTextAreaHeightPx() + getIndicatorTopAreaHeightPx()
                // Starts after the below-bar indicator band, so the label sits under both the bar
                // and the indicator.
                val barBottom = topReserved + barHeight + getIndicatorBottomAreaHeightPx()
                val baseline = barBottom + dpToPx(textPadding2Dp) + (-fm.ascent)
                if (drawTextBelowFollowTip) {
                    val inset =
                        if (indicatorAbove) {
                            0
                        } else if (indicatorBelow) {
                            0
                        } else {
                            getIndicatorInsetPx()
                        }
                    val barLeft = paddingLeft + inset
                    val barRight = getWidth() - paddingRight - inset
                    val progressRatio = getProgressRatio().toFloat()
                    val tipCenterX = barLeft + (barRight - barLeft) * progressRatio
                    // Centers the label left of the tip. For example, a tip at 60 with a 16px gap
                    // centers it at 44.
                    canvas.drawText(text, tipCenterX - textBelowGapPx, baseline, paint)
                } else {
                    canvas.drawText(text, centerX, baseline, paint)
                }
            }
        }
    }

    /**
     * Keeps an EXACTLY height from the parent. Otherwise the height becomes padding + bar + every
     * reserved band, which is the same sum the drawable insets use. The width stays as ProgressBar
     * measured it.
     */
    public override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode != View.MeasureSpec.EXACTLY) {
            val h =
                paddingTop + barHeight + paddingBottom +
                    getTextAreaHeightPx() + getIndicatorTopAreaHeightPx() + getIndicatorBottomAreaHeightPx() +
                    getTextBelowAreaHeightPx()
            setMeasuredDimension(getMeasuredWidth(), h)
        }
    }

    /** Lays the bar out again for the indicator flags set before it. */
    public fun applyIndicatorStyle() {
        updateDrawable()
        requestLayout()
        invalidate()
    }

    public fun setHorizontal(horizontal: Boolean) {
        // no-op
    }

    /** 设置进度条高度（px），与 XML 属性一致 */
    public fun setBarHeightPx(px: Int) {
        barHeight = px
        // Radius follows height only when it is not positive. A radius from XML, or the default
        // set in init, is kept.
        if (barRadius <= 0f) barRadius = barHeight / 2f
        setMinimumHeight(barHeight)
        updateDrawable()
        requestLayout()
        invalidate()
    }

    /** 设置进度条高度（dp），与 setBarHeightPx 一致 */
    public fun setBarHeightDp(dp: Float) {
        setBarHeightPx(dpToPx(dp))
    }

    public fun getDrawIndicator(): Boolean = drawIndicator

    /** 设置是否绘制进度指示器（默认 true） */
    public fun setDrawIndicator(draw: Boolean) {
        // Only redraws. Bands and insets are not rebuilt here, so they change at the next
        // updateDrawable call.
        this.drawIndicator = draw
        invalidate()
    }

    public fun getIndicatorOutside(): Boolean = indicatorOutside

    /** 设置指示器是否位于进度位置外侧（默认 true） */
    public fun setIndicatorOutside(outside: Boolean) {
        // The inset changes, but the measured height does not, so no relayout is requested.
        this.indicatorOutside = outside
        updateDrawable()
        invalidate()
    }

    /** 设置指示器与进度位置的水平间距（dp），默认 4dp */
    public fun setIndicatorGapDp(dp: Float) {
        // Changes the side-by-side inset, so the drawable is rebuilt.
        indicatorGapPx = dpToPx(dp)
        updateDrawable()
        invalidate()
    }

    /** 设置指示器在条下方时与条底部的间距（dp），默认 4dp */
    public fun setIndicatorTopMarginDp(dp: Float) {
        indicatorTopMarginPx = dpToPx(dp)
        updateDrawable()
        requestLayout()
        invalidate()
    }

    public fun getIndicatorAbove(): Boolean = indicatorAbove

    /** 设置指示器是否位于条上方（默认 false），距条顶部 indicatorBottomMarginPx */
    public fun setIndicatorAbove(above: Boolean) {
        this.indicatorAbove = above
        updateDrawable()
        requestLayout()
        invalidate()
    }

    public fun getDrawTextAbove(): Boolean = drawTextAbove

    /** 设置是否在进度条上方绘制百分比文本（默认 false） */
    public fun setDrawTextAbove(above: Boolean) {
        this.drawTextAbove = above
        updateDrawable()
        requestLayout()
        invalidate()
    }

    public fun getIndicatorBelow(): Boolean = indicatorBelow

    /** 设置指示器是否位于条下方（默认 true），距条底部 indicatorTopMarginPx */
    public fun setIndicatorBelow(below: Boolean) {
        this.indicatorBelow = below
        updateDrawable()
        requestLayout()
        invalidate()
    }

    public fun getDrawTextBelow(): Boolean = drawTextBelow

    /** 设置是否在进度条下方绘制百分比文本（默认 true），显示在进度条和指示器下方，上方留 2dp、下方留 8dp */
    public fun setDrawTextBelow(below: Boolean) {
        this.drawTextBelow = below
        updateDrawable()
        requestLayout()
        invalidate()
    }

    public fun getDrawTextBelowFollowTip(): Boolean = drawTextBelowFollowTip

    /** 仅当 drawTextBelow 为 true 时有效：为 true 时文字跟随进度条百分比水平居中并向左偏移 textBelowGapPx；为 false 时文字水平居中 */
    public fun setDrawTextBelowFollowTip(follow: Boolean) {
        // Only moves the label horizontally, so a redraw is enough.
        this.drawTextBelowFollowTip = follow
        invalidate()
    }

    public fun getDrawTextOnBar(): Boolean = drawTextOnBar

    /** 设置是否在进度条上绘制百分比文本（默认 false） */
    public fun setDrawTextOnBar(onBar: Boolean) {
        // On-bar text reserves no band, so nothing is rebuilt or relaid out.
        this.drawTextOnBar = onBar
        invalidate()
    }

    /** 设置指示器在条上方时与条顶部的间距（dp），默认 4dp */
    public fun setIndicatorBottomMarginDp(dp: Float) {
        indicatorBottomMarginPx = dpToPx(dp)
        updateDrawable()
        requestLayout()
        invalidate()
    }

    /** 设置自定义进度指示器 Drawable（为 null 则不绘制指示器） */
    public fun setIndicatorDrawable(drawable: Drawable?) {
        // A null drawable makes every indicator band and inset zero.
        this.indicatorDrawable = drawable
        updateDrawable()
        invalidate()
    }

    /** 设置自定义进度指示器 Drawable（资源 id） */
    public fun setIndicatorDrawableRes(@DrawableRes resId: Int) {
        indicatorDrawable = context.getDrawable(resId)
        updateDrawable()
        invalidate()
    }

    /** 设置进度条渐变两端颜色 */
    public fun setIndicatorColor(@ColorRes startRes: Int) {
        // Resolves the argument as a color resource and uses the raw int if it is not found. Start
        // and end both take this value, so the fill is a single color.
        var start = startRes
        try {
            start = context.getColor(startRes)
        } catch (_: Resources.NotFoundException) {
        }
        startColor = start
        var end = startRes
        try {
            end = context.getColor(startRes)
        } catch (_: Resources.NotFoundException) {
        }
        endColor = end

        updateDrawable()
        invalidate()
    }

    /** 设置文本大小（sp） */
    public fun setTextSizeSp(sp: Float) {
        // Text size changes every text band's height, so the drawable is rebuilt and layout is
        // requested.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
        textPaint.setTextSize(px)
        updateDrawable()
        requestLayout()
        invalidate()
    }

    /** 设置文本颜色 */
    public fun setTextColor(@ColorRes colorRes: Int) {
        var color = colorRes
        try {
            // If the id is not a color resource, the argument itself is used as the color int.
            color = context.getColor(colorRes)
        } catch (_: Resources.NotFoundException) {
        }
        textPaint.setColor(color)
        invalidate()
    }

    /** 当 [drawTextBelowFollowTip] 为 true 时，文字绘制在进度百分比位置**向左**偏移的距离（dp），默认 8dp */
    public fun setTextBelowGapDp(dp: Float) {
        // Only shifts the follow-tip label sideways, so a redraw is enough.
        textBelowGapPx = dpToPx(dp)
        invalidate()
    }

    /** 设置非进度区域背景颜色，同 XML cpbBackgroundColor */
    public fun setTrackColor(@ColorRes colorRes: Int) {
        var color = colorRes
        try {
            color = context.getColor(colorRes)
        } catch (_: Resources.NotFoundException) {
        }
        // Falls back to the raw int the same way as setTextColor, then rebuilds the track layer.
        trackColor = color
        updateDrawable()
        invalidate()
    }

    public override fun setProgress(progress: Int) {
        // The extra invalidate makes onDraw run again to move the indicator and update the label.
        super.setProgress(progress)
        invalidate()
    }

    /** 当前进度比例 0f～1f（0=0%，1=100%） */
    public fun getProgressRatio(): Float {
        // For example, progress 150 with max 100 clamps to 1.0, and negative progress gives 0.
        val max = getMax().coerceAtLeast(1)
        val p = getProgress().coerceIn(0, max)
        return p.toFloat() / max
    }
}
