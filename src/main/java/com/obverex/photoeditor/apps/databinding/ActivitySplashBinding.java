/*
 * Turns the activity_splash layout into a typed holder of five views plus its RelativeLayout root.
 * inflate builds the tree and passes it to bind. bind fetches each view by id in a fixed order and
 * casts it to the type its field declares. Only when every lookup succeeds does it call the
 * private constructor, so a binding that exists has all six fields set.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import com.obverex.photoeditor.apps.view.SplashProgressBar;
import ui.sidesheet.ViewBindingFinder;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * bind casts the layout's top view to RelativeLayout, so changing that element's type in
     * activity_splash makes bind throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SplashProgressBar progressBar;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final TextView progressDescription;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final ImageView splashAnim1;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
            @NonNull SplashProgressBar progressBar, @NonNull LinearLayout progressContainer,
            @NonNull TextView progressDescription, @NonNull TextView progressText,
            @NonNull ImageView splashAnim1) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressDescription = progressDescription;
        this.progressText = progressText;
        this.splashAnim1 = splashAnim1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the parent only lends layout params.
        // The addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, and a null breaks out at once.
            // When several views are missing, only the first one in this order is reported.
            id = R.id.progress_bar;
            // The cast runs before the null check, so a null result passes through it. A view of
            // another class under this id fails here with ClassCastException instead of the
            // missing-view message.
            SplashProgressBar progressBar =
                    (SplashProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_container;
            LinearLayout progressContainer =
                    (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.progress_description;
            TextView progressDescription = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (progressDescription == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.splash_anim_1;
            ImageView splashAnim1 = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (splashAnim1 == null) {
                break missingId;
            }

            return new ActivitySplashBinding((RelativeLayout) rootView, progressBar,
                    progressContainer, progressDescription, progressText, splashAnim1);
        }
        // This is reachable only via break missingId, so id is the last id tried. getResourceName
        // turns it into package:id/entry text; for example, the text ends in id/progress_text when
        // that view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
