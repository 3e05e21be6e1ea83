/*
 * One animator listener class serves many unrelated animation targets, and variant decides how
 * target is cast and what is reset. When an animation ends, the listener clears the target's
 * stored animator reference, finishes an upgrade-dialog step, reapplies tints, or passes 5 to a
 * sheet behavior and requests layout. Cancel is handled only for variant 4 and start only for
 * variant 3; other variants fall through to the adapter's no-op defaults. Pairing a variant with
 * the wrong target type throws ClassCastException.
 */
package app.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.preference.defaults.AppHolder
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import drawables.TintAnimatedDrawable
import motion.AnimationHost
import offsets.OffsetAnimationTarget
import views.ViewUtils

class StepAnimatorListener(val target: Any, val variant: Int) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        when (variant) {
            // Cancel does the same reset as end for variant 4, so the layout's fields are cleared
            // however the animation stops.
            4 -> {
                (target as ActionBarOverlayLayout).w = null
                target.j = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(currentAnimator: Animator) {
        when (variant) {
            0 -> {
                super.onAnimationEnd(currentAnimator)
                val dialog = target as UpgradeDialog
                ViewUtils.hide(dialog.binding.step3)
                ViewUtils.show(dialog.binding.step4)
                // The in-memory flag and the stored update_dialog_completed value are set together
                // when the progress animation finishes.
                dialog.updateCompleted = true
                AppHolder.put(true, "update_dialog_completed")
            }
            1 -> (target as ExpandableTransformationBehavior).b = null
            2 -> {
                (target as AnimationHost).onAnimationDone()
                // The listener removes itself after notifying the host, so a reused animator does
                // not report completion again.
                currentAnimator.removeListener(this)
            }
            3 -> {
                val drawable = target as TintAnimatedDrawable
                // The loop iterates over a copy, so changes to drawable.animationCallbacks during
                // the loop do not affect it.
                val callbacks = ArrayList(drawable.animationCallbacks)
                val size = callbacks.size
                for (i in 0 until size) {
                    val c = callbacks[i]
                    val tintList = (c as com.google.android.material.checkbox.a_2).b.o
                    // Only callbacks with a tint list apply it; if several do, the last one in the
                    // list wins.
                    if (tintList != null) {
                        drawable.setTintList(tintList)
                    }
                }
            }
            4 -> {
                (target as ActionBarOverlayLayout).w = null
                target.j = false
            }
            5 -> {
                val t = target as androidx.compose.foundation.lazy.layout.H_2
                // The stored animator is cleared only if it is this one, so a newer animator
                // stored in the meantime is kept.
                if ((t.c as ValueAnimator?) === currentAnimator) {
                    t.c = null
                }
            }
            6 -> {
                (target as com.google.android.material.textfield.h_2).q()
                (target as com.google.android.material.textfield.h_2).r.start()
            }
            7 -> (target as HideBottomViewOnScrollBehavior<*>).h = null
            8 -> {
                val b = target as BottomSheetBehavior<*>
                b.I(5)
                val view = b.U
                // The null checks skip the layout request when U holds no view; the same pattern
                // is used for p in the last branch.
                if (view != null && view.get() != null) {
                    (b.U.get() as View).requestLayout()
                }
            }
            9 -> {
                val offsetTarget = target as OffsetAnimationTarget
                // At the end, both the view's translation and the applied offset are reset to
                // zero.
                offsetTarget.view.setTranslationY(0.0f)
                offsetTarget.applyOffset(0.0f)
            }
            else -> {
                // Every variant not listed above, not just 10, lands here and is cast to
                // SideSheetBehavior.
                val s = target as SideSheetBehavior<*>
                s.w(5)
                val view = s.p
                if (view != null && view.get() != null) {
                    (s.p.get() as View).requestLayout()
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (variant) {
            3 -> {
                val drawable = target as TintAnimatedDrawable
                val callbacks = ArrayList(drawable.animationCallbacks)
                val size = callbacks.size
                for (i in 0 until size) {
                    val state = (callbacks[i] as com.google.android.material.checkbox.a_2).b
                    val tintList = state.o
                    if (tintList != null) {
                        // The tint comes from the color for state s, falling back to the list's
                        // default color when no state matches.
                        drawable.setTint(tintList.getColorForState(state.s, tintList.getDefaultColor()))
                    }
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
