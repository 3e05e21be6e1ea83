/*
 * Gives typed access to the LinearLayout root of the fragment_expansion_panel_guide layout, an
 * ImageView with id image and a RecyclerView with id tips. Both inflate overloads hand the tree to
 * bind, which resolves the two ids in order. The binding is built only when both are found;
 * otherwise a NullPointerException names the first missing id.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class FragmentExpansionPanelGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView tips;

  private FragmentExpansionPanelGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull RecyclerView tips) {
    this.rootView = rootView;
    this.image = image;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpansionPanelGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpansionPanelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of parent;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_expansion_panel_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpansionPanelGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup skips the return below and id stays at that view, so a missing image is
    // reported even if tips is missing too.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.tips;
      RecyclerView tips = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tips == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentExpansionPanelGuideBinding((LinearLayout) rootView, image, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
