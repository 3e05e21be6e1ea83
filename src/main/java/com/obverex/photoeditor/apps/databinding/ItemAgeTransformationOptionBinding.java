/*
 * Binds the item_age_transformation_option layout, whose root must be a RelativeLayout, to five
 * typed child views. inflate creates the tree without letting the inflater attach it, then passes
 * the root to bind. bind looks up age_image, age_label, age_selected_icon, container and
 * relativeLayout3 in that order, and constructs the binding only if every lookup returns a view.
 * After that, the public final fields and getRoot are the only access points.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;

public final class ItemAgeTransformationOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ageImage;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final ImageView ageSelectedIcon;

  /**
   * container is found through its own R.id.container lookup rather than being taken from the root
   * passed to bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout relativeLayout3;

  private ItemAgeTransformationOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ageImage, @NonNull TextView ageLabel,
      @NonNull ImageView ageSelectedIcon, @NonNull RelativeLayout container,
      @NonNull RelativeLayout relativeLayout3) {
    this.rootView = rootView;
    this.ageImage = ageImage;
    this.ageLabel = ageLabel;
    this.ageSelectedIcon = ageSelectedIcon;
    this.container = container;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgeTransformationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row gets default layout params until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgeTransformationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value. Attaching is done by hand
    // below only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_age_transformation_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgeTransformationOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The block exits at the first null lookup. For example, if age_label and container are both
    // absent, id still holds R.id.age_label after the second check, so that is the one reported.
    missingId: {
      id = R.id.age_image;
      ImageView ageImage = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ageImage == null) {
        break missingId;
      }

      id = R.id.age_label;
      TextView ageLabel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.age_selected_icon;
      ImageView ageSelectedIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ageSelectedIcon == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (relativeLayout3 == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. If the layout's root changes to a
      // different type, this throws ClassCastException rather than the missing-view error.
      return new ItemAgeTransformationOptionBinding((RelativeLayout) rootView, ageImage, ageLabel,
          ageSelectedIcon, container, relativeLayout3);
    }
    // The id reaching here is always the one whose lookup just failed, because each break follows
    // directly after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
