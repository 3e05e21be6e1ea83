/*
 * Binds the item_product layout, rooted in a ConstraintLayout, to a background image view and four
 * text views. Those text views hold a best-offer tag, a price, a title and a weekly price. inflate
 * builds the tree without the inflater attaching it, then passes the root to bind. bind looks each
 * id up in turn and constructs the binding only when all five are present; otherwise it throws,
 * naming the first missing id by resource name.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obverex.photoeditor.apps.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestOfferTagTextView;

  @NonNull
  public final ImageView productBgImageView;

  @NonNull
  public final TextView productPriceTextView;

  @NonNull
  public final TextView productTitleTextView;

  @NonNull
  public final TextView weeklyPriceTextView;

  /**
   * Private, so instances come only from bind, with every argument already checked against null.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestOfferTagTextView, @NonNull ImageView productBgImageView,
      @NonNull TextView productPriceTextView, @NonNull TextView productTitleTextView,
      @NonNull TextView weeklyPriceTextView) {
    this.rootView = rootView;
    this.bestOfferTagTextView = bestOfferTagTextView;
    this.productBgImageView = productBgImageView;
    this.productPriceTextView = productPriceTextView;
    this.productTitleTextView = productTitleTextView;
    this.weeklyPriceTextView = weeklyPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps only the layout params declared in the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root rather than the parent. Attaching
    // happens below, and only when requested; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The first null exits the block. If productPriceTextView and weeklyPriceTextView are both
    // missing, id still holds R.id.productPriceTextView, the third id checked, at the break.
    missingId: {
      id = R.id.bestOfferTagTextView;
      TextView bestOfferTagTextView = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (bestOfferTagTextView == null) {
        break missingId;
      }

      id = R.id.productBgImageView;
      ImageView productBgImageView = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (productBgImageView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      TextView productPriceTextView = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      TextView productTitleTextView = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.weeklyPriceTextView;
      TextView weeklyPriceTextView = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (weeklyPriceTextView == null) {
        break missingId;
      }

      // Four of the arguments are TextViews, so their order must match the constructor's, or the
      // fields would point at the wrong views without any compile error.
      return new ItemProductBinding((ConstraintLayout) rootView, bestOfferTagTextView,
          productBgImageView, productPriceTextView, productTitleTextView, weeklyPriceTextView);
    }
    // The resource name is looked up only on the failure path, from the resources of the view
    // being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
