/*
 * Binds the views of the fragment_onboarding_six layout: a description TextView and a Lottie
 * animation view in a RelativeLayout root. inflate creates the view tree and passes it to bind,
 * which finds both children by ID and throws a NullPointerException naming the first missing one.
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

public final class FragmentOnboardingSixBinding implements ViewBinding {
  /**
   * Same object as the public rootView field, since bind passes one root for both; getRoot()
   * returns this copy.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView onboardingImage;

  @NonNull
  public final RelativeLayout rootView;

  private FragmentOnboardingSixBinding(@NonNull RelativeLayout rootView_,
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
  public static FragmentOnboardingSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSixBinding bind(@NonNull View rootView) {
    int id;
    // If description is absent, onboardingImage is never looked up and the error names
    // description.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      // The found view must be a LottieAnimationView, or this cast throws a ClassCastException
      // rather than the missing-view error.
      LottieAnimationView onboardingImage = (LottieAnimationView) ViewBindingFinder.findChildView(id, rootView);
      if (onboardingImage == null) {
        break missingId;
      }

      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new FragmentOnboardingSixBinding((RelativeLayout) rootView, description,
          onboardingImage, rootView_);
    }
    // The last assigned id is the one whose lookup failed, and its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
