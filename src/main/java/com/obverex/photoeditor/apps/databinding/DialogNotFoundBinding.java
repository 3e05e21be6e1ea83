/*
 * Inflates or wraps the dialog_not_found layout and exposes its loading animation, retry button,
 * description and title text, an inner row and the container as final fields. inflate produces a
 * detached view, attaches it if asked and delegates to bind. bind fetches five children by id in
 * order and throws on the first one missing. The container field takes no lookup: it is the root
 * view itself.
 */
package com.obverex.photoeditor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class DialogNotFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView appDetailLoadingAnim;

  @NonNull
  public final AppCompatButton appTryAgainButton;

  @NonNull
  public final TextView descriptionTextview;

  @NonNull
  public final RelativeLayout layoutDialogContainer;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView titleTextview;

  private DialogNotFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView appDetailLoadingAnim,
      @NonNull AppCompatButton appTryAgainButton, @NonNull TextView descriptionTextview,
      @NonNull RelativeLayout layoutDialogContainer, @NonNull LinearLayout linearLayout2,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.appDetailLoadingAnim = appDetailLoadingAnim;
    this.appTryAgainButton = appTryAgainButton;
    this.descriptionTextview = descriptionTextview;
    this.layoutDialogContainer = layoutDialogContainer;
    this.linearLayout2 = linearLayout2;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets a non-null parent provide layout params. The manual
    // addView below then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotFoundBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the thrown message can name the missing child, for example
    // app_try_again_button if the animation was found but the button was not.
    int id;
    missingId: {
      id = R.id.app_detail_loading_anim;
      LottieAnimationView appDetailLoadingAnim = (LottieAnimationView) ViewBindingFinder.findChildViewById(id, rootView);
      if (appDetailLoadingAnim == null) {
        break missingId;
      }

      id = R.id.app_try_again_button;
      AppCompatButton appTryAgainButton = (AppCompatButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (appTryAgainButton == null) {
        break missingId;
      }

      id = R.id.description_textview;
      TextView descriptionTextview = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (descriptionTextview == null) {
        break missingId;
      }

      // No lookup is made and id is not updated here: the container is the root, so it cannot be
      // missing. The layoutDialogContainer field and getRoot() return the same object.
      RelativeLayout layoutDialogContainer = (RelativeLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (titleTextview == null) {
        break missingId;
      }

      // The same root is passed twice: once as the value getRoot returns and once as
      // layoutDialogContainer. A non-RelativeLayout root fails the earlier cast before this point.
      return new DialogNotFoundBinding((RelativeLayout) rootView, appDetailLoadingAnim,
          appTryAgainButton, descriptionTextview, layoutDialogContainer, linearLayout2,
          titleTextview);
    }
    // The message is built from the id of the failed lookup only, so a layout missing several
    // children reports just the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
