/*
 * Binds the item_home_ai_2 layout, with a LinearLayout root, to a RoundedImageView image and a
 * TextView name. inflate builds the tree with the inflater's attach disabled and hands the root to
 * bind. bind checks image, then name, and constructs the binding only when both are present;
 * otherwise it throws with the first missing id's resource name.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import com.github.cyvirel.base.component.RoundedImageView;

public final class ItemHomeAi2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView name;

  private ItemHomeAi2Binding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAi2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, so it returns the layout root that bind expects, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_home_ai_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAi2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so the throw below names the lookup that returned null.
    missingId: {
      id = R.id.image;
      // The cast assumes the view with this id is the library's RoundedImageView type. A plain
      // ImageView there would throw ClassCastException rather than reach the null check.
      RoundedImageView image = (RoundedImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new ItemHomeAi2Binding((LinearLayout) rootView, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
