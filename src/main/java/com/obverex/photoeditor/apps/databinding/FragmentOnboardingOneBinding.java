/*
 * Binds the views of the fragment_onboarding_one layout: a description TextView and a Lottie
 * animation view, with a RelativeLayout as root. inflate builds the tree and calls bind, which
 * requires both children by ID and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.obverex.photoeditor.apps.R;

import ui.sidesheet.ViewBindingFinder;

public final class FragmentOnboardingOneBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind stores the same root here and in the public rootView field, so
   * they never differ.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView onboardingImage;

  @NonNull
  public final RelativeLayout rootView;

  private FragmentOnboardingOneBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView description, @NonNull LottieAnimationView onboardingImage,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.description = description;
    this.onboardingImage = onboardingImage;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentOnboardingOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent is used only for layout params;
    // addView then attaches the root, so attachToParent set to true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingOneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, description first, and the first null result jumps past the
    // constructor to the error path.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      LottieAnimationView onboardingImage = (LottieAnimationView) ViewBindingFinder.findChildView(id, rootView);
      if (onboardingImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other view class fails this cast with a
      // ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new FragmentOnboardingOneBinding((RelativeLayout) rootView, description,
          onboardingImage, rootView_);
    }
    // id holds the ID of the lookup that returned null, and its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
