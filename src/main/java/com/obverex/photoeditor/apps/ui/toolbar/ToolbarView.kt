/*
 * Builds a toolbar in code: a vertical layout holding one horizontal row (left icon container,
 * weighted title, right icon container) above a 1 dp bottom border. ToolbarHelper fills the icon
 * containers through addLeftView and addRightView and sets the title through setTitle.
 * applyDefaultStyle pulls colors, title size, typeface and the animation flag from
 * ToolbarHelper.defaultData. The three slide animations are created once and reused, and each runs
 * only while animationEnabled is true.
 */
package com.obverex.photoeditor.apps.ui.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.github.cyvirel.design.rhn.R

class ToolbarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val leftIconContainer: LinearLayout
    val titleView: TextView
    val rightIconContainer: LinearLayout
    private val leftContainer: LinearLayout
    /**
     * applyDefaultStyle resets this from defaultData, so a value set directly lasts only until the
     * next style application.
     */
    var animationEnabled = true

    // Precomputed animations for reuse
    private val slideInFromLeft = TranslateAnimation(-200f, 0f, 0f, 0f).apply {
        duration = 300
    }
    private val slideDownFromTop = TranslateAnimation(0f, 0f, -200f, 0f).apply {
        duration = 300
    }
    private val slideInFromRight = TranslateAnimation(200f, 0f, 0f, 0f).apply {
        duration = 300
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        // Gives 8 dp of horizontal padding, for example 16 px at density 2.0.
        setPadding(dpToPx(8), dpToPx(0), dpToPx(8), dpToPx(0))
        setBackgroundColor(context.getColor(android.R.color.transparent))

        // Main horizontal row holding the icon containers and the title
        leftContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(context.getColor(android.R.color.transparent))
        }

        // Left container for icons
        leftIconContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            orientation = HORIZONTAL
        }

        // Title container takes the remaining width
        val titleContainer = LinearLayout(context).apply {
            // Width 0 with weight 1 gives the title all the width the two icon containers leave,
            // keeping the icons at the edges.
            layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1f
            )
            gravity = Gravity.CENTER
            orientation = HORIZONTAL
        }

        // Title view with explicit start alignment
        titleView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = dpToPx(4)
                marginEnd = dpToPx(4)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setTypeface(
                ResourcesCompat.getFont(context, R.font.default_font_medium),
                Typeface.BOLD
            )
            setTextColor(context.getColor(android.R.color.black))
            gravity = Gravity.START or Gravity.CENTER_VERTICAL // Ensure title is left-aligned
        }
        titleContainer.addView(titleView)
        // animationEnabled still holds its initial true here, because applyDefaultStyle runs only
        // at the end of init.
        if (animationEnabled)
            titleView.startAnimation(slideDownFromTop)


        // Right container for icons
        rightIconContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            orientation = HORIZONTAL
        }

        // Add containers to the main row
        leftContainer.apply {
            addView(leftIconContainer)
            addView(titleContainer)
            addView(rightIconContainer)
        }

        addView(leftContainer)

        // Add bottom border
        val bottomBorder = View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                dpToPx(1)
            )
            setBackgroundColor(Color.parseColor("#E5E5E5")) // Light gray border
        }
        addView(bottomBorder)

        // Runs last, after every container exists, because setBackground uses leftContainer and
        // the style changes titleView.
        applyDefaultStyle()
    }

    /**
     * Detaches the view from any parent first, because addView throws when a view already has one.
     * This lets one icon view move between containers and destinations.
     */
    fun addLeftView(button: View) {
        (button.parent as? ViewGroup)?.removeView(button)
        button.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        leftIconContainer.addView(button)
        (button.parent as? ViewGroup)?.let {
            // The parent is leftIconContainer, so the slide moves the whole container, including
            // icons added earlier.
            if (animationEnabled) {
                it.startAnimation(slideInFromLeft)
            }
        }
        invalidate()
    }


    fun addRightView(button: View) {
        (button.parent as? ViewGroup)?.removeView(button)

        button.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
        )
        rightIconContainer.addView(button)
        (button.parent as? ViewGroup)?.let { parent ->
            if (animationEnabled)
                // As on the left, the whole right container slides in, here from 200 px to the
                // right.
                parent.startAnimation(slideInFromRight)
        }
        invalidate()
    }


    /**
     * Called at init, in setupToolbar and on each destination change. It overwrites any direct
     * change to the colors, title size, typeface or animationEnabled.
     */
    fun applyDefaultStyle() {
        val data = ToolbarHelper.defaultData

        setBackground(data.backgroundColor)
        titleView.apply {
            // titleColor and backgroundColor are color resource ids, not color ints.
            setTextColor(context.getColor(data.titleColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, data.titleSize.toFloat())
            setTypeface(
                    ResourcesCompat.getFont(context, R.font.default_font_medium),
                    data.titleTypeface
            )
        }
        animationEnabled = data.animationEnabled
    }

    fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 1 dp at density 1.5 gives 1 px, and 8 dp at 2.75 gives 22 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Expects a color resource id. The row gets the same color because init gave it its own
     * background.
     */
    fun setBackground(color: Int) {
        setBackgroundColor(context.getColor(color))
        leftContainer.setBackgroundColor(context.getColor(color))
    }

    /**
     * Set the toolbar title dynamically.
     */
    fun setTitle(title: String) {
        titleView.apply {
            text = title
            if (animationEnabled)
                // Replays the slide-down on every title change while enabled, including the change
                // made on each navigation.
                startAnimation(slideDownFromTop)
        }
        invalidate()
    }
}
