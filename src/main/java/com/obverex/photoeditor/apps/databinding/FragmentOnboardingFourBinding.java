/*
 * Binds the views of the fragment_onboarding_four layout: a description TextView and a Lottie
 * animation view under a RelativeLayout root. Both inflate overloads hand the inflated tree to
 * bind, which looks up each child by ID and throws a NullPointerException naming the first ID that
 * is missing.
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

public final class FragmentOnboardingFourBinding implements ViewBinding {
  /**
   * Backs getRoot(); bind passes the same root object here and to the public rootView field, so
   * the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView onboardingImage;

  @NonNull
  public final RelativeLayout rootView;

  private FragmentOnboardingFourBinding(@NonNull RelativeLayout rootView_,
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
  public static FragmentOnboardingFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFourBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path after this block, so no binding is built with a
    // missing view.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      // A view with this ID that is not a LottieAnimationView makes this cast throw a
      // ClassCastException instead of the missing-view error.
      LottieAnimationView onboardingImage = (LottieAnimationView) ViewBindingFinder.findChildView(id, rootView);
      if (onboardingImage == null) {
        break missingId;
      }

      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new FragmentOnboardingFourBinding((RelativeLayout) rootView, description,
          onboardingImage, rootView_);
    }
    // Because id is assigned before each lookup, it names the failing view here, for example
    // description when that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
