/*
 * Inflates or wraps the dialog_image_type_select layout and exposes its close button, selector
 * container and camera and gallery rows as final fields, with a LinearLayout as the root. inflate
 * creates the view detached, attaches it only on request, then passes it to bind. bind fetches the
 * four children by id one after another and either returns a fully populated binding or throws for
 * the first id it could not resolve.
 */
package com.obverex.photoeditor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class DialogImageTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cartoonifyCloseButton;

  @NonNull
  public final LinearLayout cartoonifyImageTypeSelect;

  @NonNull
  public final LinearLayout cartoonifySelectCamera;

  @NonNull
  public final LinearLayout cartoonifySelectGallery;

  private DialogImageTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cartoonifyCloseButton,
      @NonNull LinearLayout cartoonifyImageTypeSelect,
      @NonNull LinearLayout cartoonifySelectCamera,
      @NonNull LinearLayout cartoonifySelectGallery) {
    this.rootView = rootView;
    this.cartoonifyCloseButton = cartoonifyCloseButton;
    this.cartoonifyImageTypeSelect = cartoonifyImageTypeSelect;
    this.cartoonifySelectCamera = cartoonifySelectCamera;
    this.cartoonifySelectGallery = cartoonifySelectGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater does not attach the view. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_image_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: every failed lookup breaks to the same
    // error code after it, with id left at the value that failed.
    missingId: {
      id = R.id.cartoonify_close_button;
      ImageButton cartoonifyCloseButton = (ImageButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (cartoonifyCloseButton == null) {
        break missingId;
      }

      id = R.id.cartoonify_image_type_select;
      // cartoonifyImageTypeSelect is resolved by a child lookup, so it is a separate view from the
      // root returned by getRoot.
      LinearLayout cartoonifyImageTypeSelect = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (cartoonifyImageTypeSelect == null) {
        break missingId;
      }

      id = R.id.cartoonify_select_camera;
      LinearLayout cartoonifySelectCamera = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (cartoonifySelectCamera == null) {
        break missingId;
      }

      id = R.id.cartoonify_select_gallery;
      LinearLayout cartoonifySelectGallery = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (cartoonifySelectGallery == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogImageTypeSelectBinding((LinearLayout) rootView, cartoonifyCloseButton,
          cartoonifyImageTypeSelect, cartoonifySelectCamera, cartoonifySelectGallery);
    }
    // Reached only through a break. The resource name looked up here is the one for the first
    // missing child; for example, a missing gallery row yields cartoonify_select_gallery's full
    // name after the camera row was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
