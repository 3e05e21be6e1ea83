/*
 * Turns the activity_main layout into a typed holder of its views. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up the navigation host container and the toolbar
 * by id, casts the root to LinearLayout and passes them all to the private constructor. A lookup
 * that returns null ends in a NullPointerException naming that id, so a binding that exists has
 * every field set.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.obverex.photoeditor.apps.R;
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarView;
import ui.sidesheet.ViewBindingFinder;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * This is the same object as rootLayout, because bind passes the one cast root to both
     * constructor parameters, so getRoot and rootLayout return the same view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView appNavHostFragment;

    @NonNull
    public final ToolbarView appToolbar;

    @NonNull
    public final LinearLayout rootLayout;

    private ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView appNavHostFragment,
            @NonNull ToolbarView appToolbar, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.appNavHostFragment = appNavHostFragment;
        this.appToolbar = appToolbar;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the parent only supplies layout params
        // for the root. The addView below does the attaching, which means attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            id = R.id.app_nav_host_fragment;
            FragmentContainerView appNavHostFragment =
                    (FragmentContainerView) ViewBindingFinder.findChildViewById(id, rootView);
            if (appNavHostFragment == null) {
                break missingId;
            }

            id = R.id.app_toolbar;
            ToolbarView appToolbar = (ToolbarView) ViewBindingFinder.findChildViewById(id, rootView);
            if (appToolbar == null) {
                break missingId;
            }

            LinearLayout rootLayout = (LinearLayout) rootView;

            return new ActivityMainBinding((LinearLayout) rootView, appNavHostFragment,
                    appToolbar, rootLayout);
        }
        // Reached only through a break, so id holds the first id whose lookup came back null. If
        // the toolbar is absent, the message ends with a name of the form package:id/app_toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
