/*
 * Holds typed references to the ten named child views of the view_detail_base layout, among them a
 * RecyclerView, an AppCompatButton, an ImageView paired with a ProgressBar, and several
 * containers. inflate builds the layout and hands its root to bind, and bind can also wrap a root
 * inflated by other means. bind checks the IDs one after another and throws for the first that
 * yields null, so a returned binding always has every field set.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

/**
 * Fields are final and assigned only by the private constructor, so a binding cannot be pointed at
 * other views later.
 */
public final class ViewDetailBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addPhotoDesc;

  @NonNull
  public final TextView addPhotoTitle;

  @NonNull
  public final LinearLayout appAddPhoto;

  @NonNull
  public final RecyclerView appDetailRecyclerview;

  @NonNull
  public final LinearLayout appDetailRecyclerviewContainer;

  @NonNull
  public final AppCompatButton appDetailStartButton;

  @NonNull
  public final RelativeLayout appSelectPhoto;

  @NonNull
  public final ImageView appSelectPhotoImageview;

  @NonNull
  public final ProgressBar appSelectPhotoProgressbar;

  @NonNull
  public final LinearLayout nativeContainer;

  /**
   * Stores the arguments as given, with no checks of its own; bind has already ensured that none
   * of them is null.
   */
  private ViewDetailBaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView addPhotoDesc,
      @NonNull TextView addPhotoTitle, @NonNull LinearLayout appAddPhoto,
      @NonNull RecyclerView appDetailRecyclerview,
      @NonNull LinearLayout appDetailRecyclerviewContainer,
      @NonNull AppCompatButton appDetailStartButton, @NonNull RelativeLayout appSelectPhoto,
      @NonNull ImageView appSelectPhotoImageview, @NonNull ProgressBar appSelectPhotoProgressbar,
      @NonNull LinearLayout nativeContainer) {
    this.rootView = rootView;
    this.addPhotoDesc = addPhotoDesc;
    this.addPhotoTitle = addPhotoTitle;
    this.appAddPhoto = appAddPhoto;
    this.appDetailRecyclerview = appDetailRecyclerview;
    this.appDetailRecyclerviewContainer = appDetailRecyclerviewContainer;
    this.appDetailStartButton = appDetailStartButton;
    this.appSelectPhoto = appSelectPhoto;
    this.appSelectPhotoImageview = appSelectPhotoImageview;
    this.appSelectPhotoProgressbar = appSelectPhotoProgressbar;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must place getRoot() in the view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, which
    // is what bind expects; the parent, if there is one, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_detail_base, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailBaseBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the lookup.
    int id;
    // On any break, control skips the constructor call, and id holds the last ID tried, which is
    // the missing one.
    missingId: {
      id = R.id.add_photo_desc;
      TextView addPhotoDesc = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (addPhotoDesc == null) {
        break missingId;
      }

      id = R.id.add_photo_title;
      TextView addPhotoTitle = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (addPhotoTitle == null) {
        break missingId;
      }

      id = R.id.app_add_photo;
      LinearLayout appAddPhoto = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appAddPhoto == null) {
        break missingId;
      }

      id = R.id.app_detail_recyclerview;
      RecyclerView appDetailRecyclerview = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (appDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_detail_recyclerview_container;
      LinearLayout appDetailRecyclerviewContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appDetailRecyclerviewContainer == null) {
        break missingId;
      }

      id = R.id.app_detail_start_button;
      AppCompatButton appDetailStartButton = (AppCompatButton) ViewBindingFinder.findChildView(id, rootView);
      if (appDetailStartButton == null) {
        break missingId;
      }

      id = R.id.app_select_photo;
      // The view under app_select_photo must be a RelativeLayout; any other class throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout appSelectPhoto = (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appSelectPhoto == null) {
        break missingId;
      }

      id = R.id.app_select_photo_imageview;
      ImageView appSelectPhotoImageview = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (appSelectPhotoImageview == null) {
        break missingId;
      }

      id = R.id.app_select_photo_progressbar;
      ProgressBar appSelectPhotoProgressbar = (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (appSelectPhotoProgressbar == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (nativeContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is cast to RelativeLayout without a
      // check.
      return new ViewDetailBaseBinding((RelativeLayout) rootView, addPhotoDesc, addPhotoTitle,
          appAddPhoto, appDetailRecyclerview, appDetailRecyclerviewContainer, appDetailStartButton,
          appSelectPhoto, appSelectPhotoImageview, appSelectPhotoProgressbar, nativeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only app_select_photo_progressbar is missing, the first eight lookups pass, id
    // is R.id.app_select_photo_progressbar, and the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
