/*
 * Gives typed access to the LinearLayout root of the fragment_ai_powered layout, a LinearLayout
 * with id native_container and a RecyclerView. inflate builds the tree and passes it to bind,
 * which finds both ids in order. The binding is built only when neither lookup returns null;
 * otherwise a NullPointerException names the missing id.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class FragmentAiPoweredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAiPoweredBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nativeContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nativeContainer = nativeContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPoweredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPoweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, not parent; attachToParent true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_powered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPoweredBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null result breaks to the throw with id still set. If both views are absent,
    // native_container is reported, since it is checked first.
    missingId: {
      id = R.id.native_container;
      LinearLayout nativeContainer = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new FragmentAiPoweredBinding((LinearLayout) rootView, nativeContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
