/*
 * Wraps a layout whose FrameLayout root holds one ImageView with the id image. inflate builds the
 * tree from the base_layout_image_fragment layout and passes its root to bind. bind either returns
 * the binding or throws a NullPointerException naming the image id.
 */
package com.github.cyvirel.base.databinding;

import viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.cyvirel.base.R;

public final class BaseLayoutImageFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  private BaseLayoutImageFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind requires.
    // Attaching to a non-null parent happens on the next lines when asked.
    View root = inflater.inflate(R.layout.base_layout_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutImageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has one exit, and id can only be R.id.image when the
    // throw runs.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindingFinder.findChildView(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. Any other root type fails with ClassCastException rather
      // than the missing-id message.
      return new BaseLayoutImageFragmentBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
