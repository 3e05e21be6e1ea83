/*
 * Binds the fragment_social_media_guide layout to typed fields for its apps RecyclerView and its
 * nativeContainer LinearLayout. inflate builds the view tree and passes its root to bind, which
 * looks up both children and constructs the binding only when both are found. The root must be a
 * LinearLayout, because bind casts it to that type. Callers then reach the views through the
 * public final fields, and reach the top view through getRoot.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obverex.photoeditor.apps.R;

public final class FragmentSocialMediaGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView apps;

  @NonNull
  public final LinearLayout nativeContainer;

  private FragmentSocialMediaGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView apps, @NonNull LinearLayout nativeContainer) {
    this.rootView = rootView;
    this.apps = apps;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialMediaGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialMediaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, which is what bind needs. The parent is still passed so its layout params apply. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_social_media_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialMediaGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id holds the last lookup tried, so breaking out names exactly the view that came back null.
    // Lookups run apps first, so if both views are missing only apps is reported.
    missingId: {
      id = R.id.apps;
      RecyclerView apps = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (apps == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (nativeContainer == null) {
        break missingId;
      }

      return new FragmentSocialMediaGuideBinding((LinearLayout) rootView, apps, nativeContainer);
    }
    // getResourceName gives the full package:type/entry form of the id, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
