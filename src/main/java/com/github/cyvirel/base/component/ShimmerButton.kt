package com.github.cyvirel.base.component

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.cyvirel.utils.R

import compat.ThreadLocalHolder

import app.gradient.GradientBuilder
import app.gradient.ShimmerDrawable

/**
 * A custom Button component that extends [FrameLayout] and provides
 * methods to manipulate the text, icons and colors of the button.
 * Also applies a shimmering effect (in more details its a reflection animation)
 * over the background of the button.
 * Methods are provided to set as background any drawable resource
 * and also to set as left or right icon any drawable resource
 * that is animated (left or right)
 * -/+ a fixed distance using [android.animation.ObjectAnimator]
 */
@SuppressLint("ResourceType")
class ShimmerButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

	/**
	 * Background view
	 */
	private val backgroundView: View

	/**
	 * The given text to be displayed as text of the button
	 */
	private val textView: TextView

	/**
	 * Right icon view
	 */
	private val rightIconView: ImageView

	/**
	 * Left icon view
	 */
	private val leftIconView: ImageView

	/**
	 * Shimmering animated rotation and color view
	 */
	private val shimmerView: View

	/**
	 * Given corner radius
	 */
	private var cornerRadius = dpToPx(16f)

	/**
	 * Given left Icon Padding
	 */
	private val leftIconPadding: Int

	/**
	 * Given right Icon Padding
	 */
	private val rightIconPadding: Int

	/**
	 * Animator to move right icon left / right
	 */
	var rightIconAnimator: ObjectAnimator? = null

	/**
	 * Animator to move left icon left / right
	 */
	var leftIconAnimator: ObjectAnimator? = null

	/**
	 * Flag to control the shimmering animation
	 */
	private var shimmering = true

	/**
	 * Builds the child views from the given XML attributes and
	 * applies the shimmering effect when enabled
	 */
	init {

		backgroundView = View(context)
		backgroundView.layoutParams = LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT
		)

		// Apply from XML attributes
		var textColorAttr: Int = Color.BLACK
		var textSizeAttr: Float? = null
		var fontFamilyAttr: Typeface? = null
		var shimmerColorAttr = Color.WHITE
		var shimmerAngleAtr = 60f
		var shimmerWidthAttr = 10f
		var shimmerDurationAttr = 1000
		var leftIcon = 0
		var rightIcon = 0
		var leftCompoundMargin = 0
		var rightCompoundMargin = 0
		var text: CharSequence? = null
		var backgroundColorAttr: Drawable? = null

		attrs?.let {
			val typedArray = context.obtainStyledAttributes(it, R.styleable.ShimmerButton)
			try {
				// A negative sentinel means the attribute is absent or negative, so the 16dp
				// default is kept. The radius is read first because every background drawable
				// built below copies it.
				cornerRadius = typedArray.getDimension(
					R.styleable.ShimmerButton_sb_corner_radius,
					-1f
				).takeIf { radius -> radius >= 0 } ?: cornerRadius

				backgroundColorAttr = if (typedArray.hasValue(R.styleable.ShimmerButton_sb_background)) {
					// The value type decides how it is read. A resolved drawable reference arrives
					// as TYPE_STRING (its file path). Any other type gives no background.
					typedArray.peekValue(R.styleable.ShimmerButton_sb_background)?.let { tv ->
						when (tv.type) {
							TypedValue.TYPE_STRING -> {
								val drawable =
									typedArray.getDrawable(R.styleable.ShimmerButton_sb_background)
								drawable?.mutate()?.also { btnRed ->
									if (btnRed is GradientDrawable) {
										btnRed.setCornerRadius(this@ShimmerButton.cornerRadius)
									}
								}
							}

							TypedValue.TYPE_INT_COLOR_ARGB8,
							TypedValue.TYPE_INT_COLOR_RGB8 -> {
								// A fully transparent color is treated like no color and leaves
								// the background null.
								typedArray.getColor(R.styleable.ShimmerButton_sb_background, Color.TRANSPARENT).takeIf { color -> color != Color.TRANSPARENT }?.let { color ->
									GradientDrawable().apply {
										setColor(color)
										cornerRadius = this@ShimmerButton.cornerRadius
									}
								}
							}
							else -> null
						}
					}
				} else {
					typedArray.takeIf { attr ->
						attr.hasValue(R.styleable.ShimmerButton_android_background)
					}?.getDrawable(R.styleable.ShimmerButton_android_background)?.let { btnRed ->
						GradientDrawable().apply {
							setBackground(btnRed)
							cornerRadius = this@ShimmerButton.cornerRadius
						}
					}
				}
				rightIcon =
					typedArray.getResourceId(R.styleable.ShimmerButton_sb_right_icon, 0)
				leftIcon =
					typedArray.getResourceId(R.styleable.ShimmerButton_sb_left_icon, 0)
				leftCompoundMargin =
					typedArray.getDimensionPixelSize(
						R.styleable.ShimmerButton_sb_left_icon_padding,
						dpToPx(8f).toInt()
					)
				rightCompoundMargin =
					typedArray.getDimensionPixelSize(
						R.styleable.ShimmerButton_sb_right_icon_padding,
						dpToPx(8f).toInt()
					)
				// Text
				text = typedArray.takeIf { attr ->
					attr.hasValue(R.styleable.ShimmerButton_android_text)
				}?.getText(R.styleable.ShimmerButton_android_text)
				// Text color
				typedArray.takeIf { attr ->
					attr.hasValue(R.styleable.ShimmerButton_android_textColor)
				}?.let {
					textColorAttr =
						it.getColor(R.styleable.ShimmerButton_android_textColor, 0)
				}
				// Absolute text size
				typedArray.takeIf { attr ->
					attr.hasValue(R.styleable.ShimmerButton_android_textSize)
				}?.let {
					// A non-positive size is dropped, so the TextView keeps its own default size.
					textSizeAttr =
						it.getDimension(R.styleable.ShimmerButton_android_textSize, 0f).takeIf { size -> size > 0 }
				}
				// Font style
				typedArray.takeIf { attr ->
					attr.hasValue(R.styleable.ShimmerButton_android_fontFamily)
				}?.let { attr ->
					fontFamilyAttr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						attr.getFont(R.styleable.ShimmerButton_android_fontFamily)
					} else {
						attr.getResourceId(R.styleable.ShimmerButton_android_fontFamily, 0)
							.takeIf { fontFamilyId -> fontFamilyId != 0 }?.let { fontFamily ->
								ThreadLocalHolder.loadFont(context, fontFamily)
							}
					}
				}
				// The field starts as true, so shimmer is on when no attributes are given. With
				// attributes, it is on only if shimmering is set.
				shimmering = typedArray.getBoolean(R.styleable.ShimmerButton_shimmering, false)
				shimmerColorAttr = typedArray.getColor(R.styleable.ShimmerButton_shimmer_color, Color.WHITE)
				shimmerAngleAtr =
					typedArray.getInt(R.styleable.ShimmerButton_shimmer_angle, 60)
						.toFloat()
				shimmerDurationAttr =
					typedArray.getInt(R.styleable.ShimmerButton_shimmer_duration, 1000)
				shimmerWidthAttr =
					typedArray.getFloat(R.styleable.ShimmerButton_shimmer_width, 6f)
			} catch (e: Throwable) {
				Log.e("ShimmerButton", "Error parsing attributes", e)
			} finally {
				// Runs even after an error, so the TypedArray is always released.
				typedArray.recycle()
			}
		}

		backgroundView.background = backgroundColorAttr
		// Create horizontal layout to hold icons and text
		val compoundView = LinearLayout(context).apply {
			orientation = LinearLayout.HORIZONTAL
			gravity = Gravity.CENTER_VERTICAL
			layoutParams = LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT
			).apply {
				gravity = Gravity.CENTER
			}
			// Apply compound drawable padding
			val padding = dpToPx(16f).toInt()
			// The icon margin is added only when that icon exists. For example, at density 2 with
			// a left icon, the left padding is 32 + 16 = 48px.
			setPadding(
				padding + if (leftIcon != 0) leftCompoundMargin else 0,
				0,
				padding + if (rightIcon != 0) rightCompoundMargin else 0,
				0
			)
		}

		// Create TextView
		textView = TextView(context).apply {
			// Zero width with weight 1 lets the text take all the space the icons leave.
			layoutParams = LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT,
				1f
			)
			gravity = Gravity.CENTER
		}

		// Set given text / color / size / font
		text?.let {
			textView.text = it
		}
		textView.setTextColor(textColorAttr)
		textSizeAttr?.takeIf {
			it > 0
		}?.let {
			// The size is already in pixels from getDimension, so using SP here would scale it a
			// second time.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
		}
		fontFamilyAttr?.let {
			textView.typeface = it
		}

		// Create right icon view
		rightIconView = ImageView(context).apply {
			visibility = GONE
			layoutParams = LinearLayout.LayoutParams(
				dpToPx(20f).toInt(),
				dpToPx(20f).toInt()
			).apply {
				marginStart = dpToPx(8f).toInt()
			}
			scaleType = ImageView.ScaleType.CENTER
		}

		// Create left icon view
		leftIconView = ImageView(context).apply {
			visibility = GONE
			layoutParams = LinearLayout.LayoutParams(
				dpToPx(20f).toInt(),
				dpToPx(20f).toInt()
			).apply {
				marginEnd = dpToPx(8f).toInt()
			}
			scaleType = ImageView.ScaleType.CENTER
		}

		// Create the overlay view that carries the shimmer drawable
		val shimmerContainer = View(context)
		shimmerContainer.apply {
			layoutParams = LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT
			)
		}

		shimmerView = shimmerContainer
		leftIconPadding = leftCompoundMargin
		rightIconPadding = rightCompoundMargin

		// Keeps a minHeight given in XML. Otherwise the minimum is 55dp, for example 165px at
		// density 3.
		if (minimumHeight == 0) {
			minimumHeight = dpToPx(55f).toInt()
		}

		// Runs after the icon views exist, because setting an icon also starts its animator.
		if (rightIcon != 0) {
			setRightIcon(rightIcon)
		}
		if (leftIcon != 0) {
			setLeftIcon(leftIcon)
		}

		// Apply shimmering effect
		if (shimmering) {
			val config = GradientBuilder()
				.apply {
					val duration = shimmerDurationAttr.toLong()
					// Throwing here escapes the constructor, so inflation of the layout fails.
					if (duration < 0L) {
						throw IllegalArgumentException("Given duration must be >= 0")
					}
					durationMs = duration
					intensity = 1f
					softness = 0.3f
					offset = shimmerAngleAtr
					spread = cornerRadius
					shadowColor = shimmerColorAttr
					// The width attribute is scaled by 1.5, so the default of 6 becomes 9. The
					// negated check also rejects NaN.
					val ratio = shimmerWidthAttr * 1.5f
					if (!(ratio >= 0f)) {
						throw IllegalArgumentException("Given width ratio must be >= 0")
					}
					startScale = ratio
					if (!(ratio >= 0f)) {
						throw IllegalArgumentException("Given height ratio must be >= 0")
					}
					endScale = ratio
				}.build()
			shimmerContainer.background =
				ShimmerDrawable().apply {
					setConfig(config)
				}
		}

		// Add compound views to container
		compoundView.addView(leftIconView)
		compoundView.addView(textView)
		compoundView.addView(rightIconView)

		addView(backgroundView)
		addView(compoundView)
		addView(shimmerContainer)

		this.requestLayout()
	}

	/**
	 * Converts dp to px.
	 */
	private fun dpToPx(dp: Float): Float =
		dp * context.resources.displayMetrics.density

	/**
	 * Returns the text within the current button
	 */
	fun getText(): CharSequence {
		return textView.text
	}

	/**
	 * Called when the view is removed from the window
	 */
	override fun onDetachedFromWindow() {
		// Both animators repeat forever, so they are stopped when the view leaves the window.
		rightIconAnimator?.cancel()
		leftIconAnimator?.cancel()
		super.onDetachedFromWindow()
	}

	/**
	 * Called when the view is added to the window
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Animators of shown icons start again when the view returns to the window.
		rightIconAnimator?.takeIf { rightIconView.visibility == VISIBLE && !it.isStarted }?.start()
		leftIconAnimator?.takeIf { leftIconView.visibility == VISIBLE && !it.isStarted }?.start()
	}

	/**
	 * Applies a custom background with rounded corners.
	 * @param drawable Drawable of the view
	 */
	fun setBackgroundDrawableCompat(drawable: Drawable) {
		// Only a GradientDrawable takes the button's corner radius. Other drawables are drawn as
		// given.
		if (drawable is GradientDrawable) {
			drawable.setCornerRadius(cornerRadius)
		}
		backgroundView.background = drawable
	}

	/**
	 * Applies a background resource.
	 * @param resId Drawable int value
	 */
	override fun setBackgroundResource(resId: Int) {
		// A null drawable falls back to the FrameLayout's own background instead of
		// backgroundView.
		context.getDrawable(resId)?.let { drawable ->
			setBackgroundDrawableCompat(drawable)
		} ?: super.setBackgroundResource(resId)
	}

	/**
	 * Adds a left-aligned icon.
	 * @param resId Drawable int value
	 */
	fun setLeftIcon(resId: Int) {
		leftIconView.apply {
			if (resId != 0) {
				setImageResource(resId)
				visibility = VISIBLE

				// The left icon swings from 20dp right, toward the text, back to its place, taking
				// 1.5s each way.
				val translation = dpToPx(20f)
				// The old animator is cancelled first so only one animator drives the icon.
				leftIconAnimator?.cancel()
				leftIconAnimator = ObjectAnimator.ofFloat(this, "translationX", translation, 0f)
					.apply {
						duration = 1500
						repeatCount = ObjectAnimator.INFINITE
						repeatMode = ObjectAnimator.REVERSE
						start()
					}
			} else {
				// Resource id 0 removes the icon. Translation is reset so it does not stay at an
				// offset where the animation stopped.
				setImageDrawable(null)
				visibility = GONE
				leftIconAnimator?.cancel()
				translationX = 0f
			}
		}
	}

	/**
	 * Adds a right-aligned icon.
	 * @param resId Drawable int value
	 */
	fun setRightIcon(resId: Int) {
		rightIconView.apply {
			if (resId != 0) {
				setImageResource(resId)
				visibility = VISIBLE

				// The right icon swings from 20dp left, toward the text, back to its place.
				val translation = dpToPx(20f)
				rightIconAnimator?.cancel()
				rightIconAnimator = ObjectAnimator.ofFloat(this, "translationX", -translation, 0f)
					.apply {
						duration = 1500
						repeatCount = ObjectAnimator.INFINITE
						repeatMode = ObjectAnimator.REVERSE
						start()
					}
			} else {
				setImageDrawable(null)
				visibility = GONE
				rightIconAnimator?.cancel()
				translationX = 0f
			}
		}
	}

	/**
	 * Sets the shimmering color
	 * @param colorInt Color int value
	 */
	fun setShimmerColor(colorInt: Int) {
		// Does nothing when shimmer was off at construction, since the background is then not a
		// ShimmerDrawable, or when no config is set.
		val drawable = shimmerView.background as? ShimmerDrawable
		drawable?.apply {
			// Every field is copied from the current config, so only shadowColor changes.
			config?.let { config ->
				GradientBuilder()
					.apply {
						colors = config.colors
						positions = config.positions
						durationMs = config.durationMs
						startScale = config.startScale
						endScale = config.endScale
						intensity = config.intensity
						spread = config.spread
						softness = config.softness
						offset = config.offset
						shadowColor = colorInt
					}
					.build()
					.let {
						setConfig(it)
					}
			}
		}
	}

	/**
	 * Sets the shimmering color
	 * @param res Color resource id
	 */
	fun setShimmerColorRes(res: Int) {
		setShimmerColor(context.getColor(res))
	}

	/**
	 * Sets the shimmering value
	 * @param flag Boolean value
	 */
	fun setShimmering(flag: Boolean) {
		shimmering = flag
	}

	/**
	 * Sets the text to the button
	 */
	fun setText(text: String) {
		textView.text = text
	}

	/**
	 * Sets the text color to the button
	 */
	fun setTextColorInt(colorInt: Int) {
		textView.setTextColor(colorInt)
	}

	/**
	 * Sets the text color to the button
	 */
	fun setTextColorRes(res: Int) {
		setTextColorInt(context.getColor(res))
	}

	/**
	 * Sets the text size of the button in sp.
	 *
	 * @param sizeSp The desired text size in scaled pixels.
	 */
	fun setTextSizeSp(sizeSp: Float) {
		// SP follows the user's font scale setting.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
	}

	/**
	 * Sets the text to the button
	 */
	fun setText(stringRes: Int) {
		textView.setText(stringRes)
	}
}
