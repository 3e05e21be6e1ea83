/*
 * Binds the fragment_onboarding_two layout's children to typed public fields so callers can reach
 * them without repeated lookups. Either inflate overload loads the layout without attaching it,
 * adds it to a parent if asked, and passes the root to bind. bind looks up the required children
 * by id in a fixed order and builds the instance only when every one is found. The first absent
 * child ends in a NullPointerException that names its id.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.obverex.photoeditor.apps.R;

import views.ViewFinder;

public final class FragmentOnboardingTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LottieAnimationView onboardingImage;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton soundButton;

  private FragmentOnboardingTwoBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView description, @NonNull LinearLayout linearLayout7,
      @NonNull LottieAnimationView onboardingImage, @NonNull RelativeLayout rootView,
      @NonNull ImageButton soundButton) {
    this.rootView_ = rootView_;
    this.description = description;
    this.linearLayout7 = linearLayout7;
    this.onboardingImage = onboardingImage;
    this.rootView = rootView;
    this.soundButton = soundButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentOnboardingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout params. Attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the one that failed. If description
    // and linearLayout7 resolve but onboarding_image does not, the message names onboarding_image.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      LottieAnimationView onboardingImage =
          (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
      if (onboardingImage == null) {
        break missingId;
      }

      // This cast runs before sound_button is checked. Once the first three children resolve, a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.sound_button;
      ImageButton soundButton = (ImageButton) ViewFinder.findChildViewById(id, rootView);
      if (soundButton == null) {
        break missingId;
      }

      return new FragmentOnboardingTwoBinding((RelativeLayout) rootView, description,
          linearLayout7, onboardingImage, rootView_, soundButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
