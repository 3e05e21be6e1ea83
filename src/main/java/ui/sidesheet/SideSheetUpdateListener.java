/*
 * Animator update listener that shrinks a side sheet margin from startMargin to 0. On each frame
 * it interpolates the margin from the animated fraction, writes it into the given layout params
 * through the behavior's helper, and requests layout on the content view.
 */
package ui.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import animation.AnimationMath;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheetBehavior;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startMargin;
    public final View contentView;

    public SideSheetUpdateListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.sheetBehavior = sideSheetBehavior;
        this.layoutParams = marginLayoutParams;
        this.startMargin = i;
        this.contentView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewBindingFinder viewBindingFinder = this.sheetBehavior.a;
        // Interpolates between startMargin and 0 using the fraction, so the margin reaches 0 as
        // the animation ends.
        int margin = AnimationMath.lerp(valueAnimator.getAnimatedFraction(), this.startMargin, 0);
        viewBindingFinder.updateLayoutParams(this.layoutParams, margin);
        // A layout is requested on every frame so that each new margin value is laid out.
        this.contentView.requestLayout();
    }
}
