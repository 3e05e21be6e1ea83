/*
 * Binds the item_home_ai_1 layout: the root LinearLayout doubles as the container field, and icon
 * and name are looked up as children. inflate builds the tree without attaching through the
 * inflater, then calls bind. bind succeeds only if both lookups return views.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;

public final class ItemHomeAi1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, as bind shows, so container and getRoot() return the same
   * view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ItemHomeAi1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAi1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAi1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout root, not the parent, comes back for bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_ai_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAi1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No lookup is made for container; the root is cast directly. A root that is not a
      // LinearLayout throws ClassCastException before id is set, so no missing-id message is
      // produced.
      LinearLayout container = (LinearLayout) rootView;

      // If both icon and name are absent, only icon is reported, because the block exits at the
      // first null.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as container.
      return new ItemHomeAi1Binding((LinearLayout) rootView, container, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
