/*
 * Binds the five child views of the dialog_custom_paywall layout, whose root is a FrameLayout, to
 * final, typed fields. inflate inflates that layout, optionally adds the root to a parent, then
 * passes it to bind. bind looks up each id in order and builds the binding only when every lookup
 * succeeds; otherwise it throws, naming the first missing id.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import com.github.cyvirel.base.component.ShimmerButton;

import ui.sidesheet.ViewBindingFinder;

public final class DialogCustomPaywallBinding implements ViewBinding {
  @NonNull
  public final ShimmerButton buttonContinue;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout productsContainer;

  @NonNull
  public final TextView restoreTextView;

  /**
   * The constructor is private and bind is its only caller, so every field holds a view found
   * under rootView.
   */
  private DialogCustomPaywallBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerButton buttonContinue, @NonNull ImageView closeImageView,
      @NonNull ImageView imageView2, @NonNull LinearLayout productsContainer,
      @NonNull TextView restoreTextView) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.closeImageView = closeImageView;
    this.imageView2 = imageView2;
    this.productsContainer = productsContainer;
    this.restoreTextView = restoreTextView;
  }

  @NonNull
  private final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so its layout params fit parent. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_custom_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPaywallBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // After a break, id names the first view that was not found. For example, a missing
    // products_container leaves id = R.id.products_container, and restoreTextView is never looked
    // up.
    missingId: {
      id = R.id.button_continue;
      ShimmerButton buttonContinue = ViewBindingFinder.findChildViewById(id, rootView);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindingFinder.findChildViewById(id, rootView);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindingFinder.findChildViewById(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.products_container;
      LinearLayout productsContainer = ViewBindingFinder.findChildViewById(id, rootView);
      if (productsContainer == null) {
        break missingId;
      }

      id = R.id.restoreTextView;
      TextView restoreTextView = ViewBindingFinder.findChildViewById(id, rootView);
      if (restoreTextView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though all five
      // lookups succeeded.
      return new DialogCustomPaywallBinding((FrameLayout) rootView, buttonContinue, closeImageView,
          imageView2, productsContainer, restoreTextView);
    }
    // The numeric id becomes its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
