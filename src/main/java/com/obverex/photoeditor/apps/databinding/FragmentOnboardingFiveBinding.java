/*
 * Binds the views of the fragment_onboarding_five layout: a description TextView and a Lottie
 * animation view inside a RelativeLayout root. inflate creates the tree and passes it to bind,
 * which requires both children by ID and throws a NullPointerException naming the first one
 * missing.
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

public final class FragmentOnboardingFiveBinding implements ViewBinding {
  /**
   * rootView_ and the public rootView field are both set from the same root object in bind, so
   * getRoot() and rootView give the same view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView onboardingImage;

  @NonNull
  public final RelativeLayout rootView;

  private FragmentOnboardingFiveBinding(@NonNull RelativeLayout rootView_,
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
  public static FragmentOnboardingFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; addView does it instead and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFiveBinding bind(@NonNull View rootView) {
    int id;
    // description is checked before onboardingImage, so if both are missing the error names
    // description.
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

      // The root is cast here for the public field and again in the constructor call; a root that
      // is not a RelativeLayout fails with a ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new FragmentOnboardingFiveBinding((RelativeLayout) rootView, description,
          onboardingImage, rootView_);
    }
    // id still holds the ID whose lookup returned null, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
