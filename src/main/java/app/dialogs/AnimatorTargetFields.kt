/*
 * Reads and writes private state of AppCompat and Material classes through reflection, making the
 * named field or method accessible before use. Each getter and setter does a fresh
 * getDeclaredField lookup, so nothing is cached between calls.
 */
package app.dialogs

import android.view.ViewPropertyAnimator
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import java.lang.ref.WeakReference

/**
 * The library state that StepAnimatorListener's end cases clear, which the libraries keep private:
 * reached through reflection under the libraries' own field and method names.
 */
private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

/**
 * The overlay's running action-bar animator; setting null drops the stored reference.
 */
internal var ActionBarOverlayLayout.w: ViewPropertyAnimator?
    get() = field(ActionBarOverlayLayout::class.java, "mCurrentActionBarTopAnimator").get(this) as ViewPropertyAnimator?
    set(value) = field(ActionBarOverlayLayout::class.java, "mCurrentActionBarTopAnimator").set(this, value)

/**
 * The overlay's fling flag, read and written as a primitive boolean.
 */
internal var ActionBarOverlayLayout.j: Boolean
    get() = field(ActionBarOverlayLayout::class.java, "mAnimatingForFling").getBoolean(this)
    set(value) = field(ActionBarOverlayLayout::class.java, "mAnimatingForFling").setBoolean(this, value)

internal var ExpandableTransformationBehavior.b: Any?
    get() = field(ExpandableTransformationBehavior::class.java, "currentAnimation").get(this)
    set(value) = field(ExpandableTransformationBehavior::class.java, "currentAnimation").set(this, value)

internal var HideBottomViewOnScrollBehavior<*>.h: Any?
    get() = field(HideBottomViewOnScrollBehavior::class.java, "currentAnimator").get(this)
    set(value) = field(HideBottomViewOnScrollBehavior::class.java, "currentAnimator").set(this, value)

/** The sheet's view reference; an empty one while the sheet has no view. */
internal val BottomSheetBehavior<*>.U: WeakReference<*>
    get() = field(BottomSheetBehavior::class.java, "viewRef").get(this) as WeakReference<*>? ?: WeakReference(null)

/**
 * Calls the behaviour's own state setter with a BottomSheetBehavior state constant, finding the
 * method by its int parameter type.
 */
internal fun BottomSheetBehavior<*>.I(state: Int) {
    // Int::class.javaPrimitiveType matches the method's int parameter, whereas the boxed Integer
    // class would not find it.
    BottomSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, state)
}
