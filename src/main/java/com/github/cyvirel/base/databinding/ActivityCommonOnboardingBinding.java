/*
 * Wraps the view tree of the onboarding screen. It exposes the bottom container, the click
 * overlay, the back button, a ViewPager2 pager, and a nested binding for the top onboarding
 * container. inflate builds the tree from the activity_common_onboarding layout and passes its
 * root to bind. bind looks up each child by id in a fixed order. It stops at the first one not
 * found and throws a NullPointerException that names that id. The only view the object keeps that
 * is not public is the root, which getRoot returns.
 */
package com.github.cyvirel.base.databinding;

import viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.github.cyvirel.base.R;

public final class ActivityCommonOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutContainer;

  @NonNull
  public final FrameLayout clickOverlay;

  @NonNull
  public final ImageButton defaultBackButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TopOnboardingContainerBinding topOnboardingContainer;

  private ActivityCommonOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayoutContainer, @NonNull FrameLayout clickOverlay,
      @NonNull ImageButton defaultBackButton, @NonNull ViewPager2 pager,
      @NonNull TopOnboardingContainerBinding topOnboardingContainer) {
    this.rootView = rootView;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.clickOverlay = clickOverlay;
    this.defaultBackButton = defaultBackButton;
    this.pager = pager;
    this.topOnboardingContainer = topOnboardingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. Attaching is then done by hand below. A non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_common_onboarding, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonOnboardingBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so after a break it identifies the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path at the end,
    // instead of repeating the throw. For example, if clickOverlay is missing, the bottom
    // container is found, id becomes R.id.clickOverlay, and the back button, pager and top
    // container are never looked up.
    missingId: {
      id = R.id.bottom_layout_container;
      LinearLayout bottomLayoutContainer = ViewBindingFinder.findChildView(id, rootView);
      if (bottomLayoutContainer == null) {
        break missingId;
      }

      id = R.id.clickOverlay;
      FrameLayout clickOverlay = ViewBindingFinder.findChildView(id, rootView);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.default_back_button;
      ImageButton defaultBackButton = ViewBindingFinder.findChildView(id, rootView);
      if (defaultBackButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindingFinder.findChildView(id, rootView);
      if (pager == null) {
        break missingId;
      }

      id = R.id.top_onboarding_container;
      View topOnboardingContainer = ViewBindingFinder.findChildView(id, rootView);
      if (topOnboardingContainer == null) {
        break missingId;
      }
      // The top container is wrapped in its own binding class and not stored as a raw view. Its
      // children are resolved by that class's bind.
      TopOnboardingContainerBinding topOnboardingContainerBinding = TopOnboardingContainerBinding.bind(topOnboardingContainer);

      // The root is cast to LinearLayout. A layout with any other root type fails here with a
      // ClassCastException, not with the missing-id error.
      return new ActivityCommonOnboardingBinding((LinearLayout) rootView, bottomLayoutContainer,
          clickOverlay, defaultBackButton, pager, topOnboardingContainerBinding);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
