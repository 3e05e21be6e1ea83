/*
 * Wraps the onboarding_bottom layout, exposing its RelativeLayout root, a ShimmerButton, four dot
 * images with their LinearLayout container, a LinearDotsLoader and a continue-button LinearLayout
 * as typed, final fields. inflate builds the view tree and passes it to bind, which resolves all
 * eight children by ID in a fixed order and throws on the first one it cannot find, so a returned
 * binding has every field set.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import com.github.cyvirel.base.component.ShimmerButton;
import com.github.cyvirel.utils.dotsloader.loaders.LinearDotsLoader;
import ui.sidesheet.ViewBindingFinder;

public final class OnboardingBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShimmerButton button;

    /**
     * dot0 through dot3 are four separate fields, each bound to its own ID from dot_0 to dot_3.
     */
    @NonNull
    public final ImageView dot0;

    @NonNull
    public final ImageView dot1;

    @NonNull
    public final ImageView dot2;

    @NonNull
    public final ImageView dot3;

    /**
     * The container is bound on its own; every lookup in bind starts from the root, so nothing
     * checks that the dots sit inside it.
     */
    @NonNull
    public final LinearLayout dotsIndicator;

    @NonNull
    public final LinearDotsLoader loading;

    @NonNull
    public final LinearLayout onbContinueButton;

    private OnboardingBottomBinding(@NonNull RelativeLayout rootView,
            @NonNull ShimmerButton button,
            @NonNull ImageView dot0,
            @NonNull ImageView dot1,
            @NonNull ImageView dot2,
            @NonNull ImageView dot3,
            @NonNull LinearLayout dotsIndicator,
            @NonNull LinearDotsLoader loading,
            @NonNull LinearLayout onbContinueButton) {
        this.rootView = rootView;
        this.button = button;
        this.dot0 = dot0;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dotsIndicator = dotsIndicator;
        this.loading = loading;
        this.onbContinueButton = onbContinueButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; when attachToParent is true, addView
        // attaches it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.onboarding_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBottomBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go button, dot_0 to dot_3, dots_indicator, loading, onb_continue_button; id is
        // set before each, so a break leaves it on the first missing one, for example dot_2 when
        // button, dot_0 and dot_1 resolve.
        missingId: {
            id = R.id.button;
            ShimmerButton button = ViewBindingFinder.findChildViewById(id, rootView);
            if (button == null) {
                break missingId;
            }

            id = R.id.dot_0;
            ImageView dot0 = ViewBindingFinder.findChildViewById(id, rootView);
            if (dot0 == null) {
                break missingId;
            }

            id = R.id.dot_1;
            ImageView dot1 = ViewBindingFinder.findChildViewById(id, rootView);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot_2;
            ImageView dot2 = ViewBindingFinder.findChildViewById(id, rootView);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.dot_3;
            ImageView dot3 = ViewBindingFinder.findChildViewById(id, rootView);
            if (dot3 == null) {
                break missingId;
            }

            id = R.id.dots_indicator;
            LinearLayout dotsIndicator = ViewBindingFinder.findChildViewById(id, rootView);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.loading;
            LinearDotsLoader loading = ViewBindingFinder.findChildViewById(id, rootView);
            if (loading == null) {
                break missingId;
            }

            id = R.id.onb_continue_button;
            LinearLayout onbContinueButton = ViewBindingFinder.findChildViewById(id, rootView);
            if (onbContinueButton == null) {
                break missingId;
            }

            // All eight views were found; the RelativeLayout cast fails with ClassCastException if
            // the layout root is another type.
            return new OnboardingBottomBinding((RelativeLayout) rootView, button, dot0, dot1, dot2,
                    dot3, dotsIndicator, loading, onbContinueButton);
        }
        // Only a break leads here; id then names the missing view, and getResourceName turns it
        // into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
