/*
 * Builds one toolbar entry as a FrameLayout holding an image button and, when text or a background
 * is given, a bold centred label stacked over it. The constructor first sets up the button at a
 * default 48 by 48 dp. It then applies the optional icon size, scale type and icon, and adds the
 * label last. Both views are stored in itemClick under the same viewId, so when a label exists it
 * replaces the button there and becomes the view setItemClickListener attaches to. Every size
 * argument is in dp and goes through dpToPx.
 */
package app.toolbar

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.dialogs.ClickDispatcher
import com.facebook.internal.x_2
import com.github.cyvirel.utils.R

class ToolbarItemView(
    context: Activity,
    viewId: String,
    textRes: Int?,
    iconRes: Int?,
    backgroundRes: Int?,
    iconSize: Pair<Int, Int>?,
    textColor: Int?,
    drawableStart: Int?,
    startPadding: Int?,
    endPadding: Int?,
    scaleType: ImageView.ScaleType?,
) : FrameLayout(context, null, 0) {
    /**
     * Keyed by viewId and holds at most one view per key, the last one registered;
     * setItemClickListener looks views up here.
     */
    val itemClick: LinkedHashMap<String, View> = LinkedHashMap()
    /**
     * Button size in dp, width then height; setIconSize replaces it and rebuilds the button's
     * layout params.
     */
    var dimension: Pair<Int, Int> = Pair(48, 48)
    val itemView: ImageButton

    init {
        layoutParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
            )

        itemView = ImageButton(context)
        itemView.layoutParams = LayoutParams(
            dpToPx(dimension.first),
            dpToPx(dimension.second)
        )
        itemView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        itemView.background = null
        // The start padding is 12 dp and the other sides are 8 dp; at density 2.0 that is 24 px
        // and 16 px.
        itemView.setPadding(dpToPx(12), dpToPx(8), dpToPx(8), dpToPx(8))

        itemClick[viewId] = itemView
        addView(itemView)

        // Runs after the default layout params are set, so a given iconSize replaces the 48 by 48
        // default.
        iconSize?.let { this.setIconSize(it) }
        scaleType?.let { this.setScaleType(it) }
        // The icon is set only for items without text; when textRes is given, iconRes is ignored.
        iconRes?.takeIf { textRes == null }?.let {
            setIcon(
                it
            )
        }

        // A label is added only when there is text or a background for it
        if (textRes != null || backgroundRes != null) {
            val view = TextView(context).apply {
                gravity = Gravity.CENTER
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, dpToPx(8), 0, 0)
                }
                textSize = 14f
                elevation = 4f
                // textColor is a color resource id, not a color value, and falls back to the
                // platform black.
                setTextColor(context.getColor(textColor ?: android.R.color.black))
                setTypeface(ResourcesCompat.getFont(context, R.font.default_font_bold), Typeface.BOLD)
                if (startPadding != null || endPadding != null) {
                    val start = startPadding?.let { dpToPx(it) } ?: 0
                    val end = endPadding?.let { dpToPx(it) } ?: 0
                    // A padding argument left null becomes 0, and the top and bottom keep the
                    // view's current padding.
                    setPadding(start, this.paddingTop, end, this.paddingBottom)
                }
                backgroundRes?.let { setBackgroundResource(it) }

                if (textRes != null) setText(textRes)
                if (drawableStart != null) {
                    setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, 0, 0)
                    compoundDrawablePadding = dpToPx(8)
                }
            }
            itemClick[viewId] = view
            addView(view)
        }
    }

    private fun setIcon(iconRes: Int) = itemView.setImageResource(iconRes)
    fun dpToPx(dp: Int): Int {
        // The result is truncated, not rounded: 5 dp at density 1.5 is 7.5, which is returned as
        // 7.
        val f = resources.displayMetrics.density * dp
        return f.toInt()
    }

    fun setItemClickListener(key: String?, onClickListener: (View) -> Unit) {
        // A null or unknown key finds no view, so the call does nothing.
        val view = itemClick[key]
        // For the key "back" this gives app_toolbar_back_click.
        val eventName = "app_toolbar_${key}_click"
        if (view != null) {
            x_2.b0(view, ClickDispatcher(onClickListener, 4), eventName)
        }
    }

    fun setIconSize(size: Pair<Int, Int>) {
        this.dimension = size
        val params = LayoutParams(
            dpToPx(this.dimension.first),
            dpToPx(this.dimension.second)
        )
        itemView.layoutParams = params
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        itemView.scaleType = scaleType
    }
}
