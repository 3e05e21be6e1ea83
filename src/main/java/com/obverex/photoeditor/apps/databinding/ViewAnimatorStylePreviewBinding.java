/*
 * Gives typed access to the eleven named child views of the view_animator_style_preview layout:
 * two TextViews, three ImageViews, a VideoView inside a CardView, a ProgressBar, an
 * AppCompatButton and two LinearLayouts. inflate builds the layout and passes its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up the IDs in order and
 * either returns a fully filled instance or throws for the first ID that is absent, so no partly
 * filled binding ever exists.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

/**
 * Reading a field is a plain field access; the child lookups happen once, in bind, before
 * construction.
 */
public final class ViewAnimatorStylePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appAnimatorPreviewButtonContainer;

  @NonNull
  public final ImageView appAnimatorPreviewImage;

  @NonNull
  public final ImageView appAnimatorPreviewPlayIcon;

  @NonNull
  public final AppCompatButton appAnimatorPreviewStartButton;

  @NonNull
  public final TextView appAnimatorPreviewSubtitle;

  @NonNull
  public final TextView appAnimatorPreviewTitle;

  @NonNull
  public final VideoView appAnimatorPreviewVideo;

  @NonNull
  public final CardView appAnimatorPreviewVideoCard;

  @NonNull
  public final ProgressBar appAnimatorPreviewVideoLoading;

  @NonNull
  public final ImageView appAnimatorPreviewVideoThumbnail;

  @NonNull
  public final LinearLayout nativeContainer;

  private ViewAnimatorStylePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appAnimatorPreviewButtonContainer,
      @NonNull ImageView appAnimatorPreviewImage, @NonNull ImageView appAnimatorPreviewPlayIcon,
      @NonNull AppCompatButton appAnimatorPreviewStartButton,
      @NonNull TextView appAnimatorPreviewSubtitle, @NonNull TextView appAnimatorPreviewTitle,
      @NonNull VideoView appAnimatorPreviewVideo,
      @NonNull CardView appAnimatorPreviewVideoCard,
      @NonNull ProgressBar appAnimatorPreviewVideoLoading,
      @NonNull ImageView appAnimatorPreviewVideoThumbnail,
      @NonNull LinearLayout nativeContainer) {
    this.rootView = rootView;
    this.appAnimatorPreviewButtonContainer = appAnimatorPreviewButtonContainer;
    this.appAnimatorPreviewImage = appAnimatorPreviewImage;
    this.appAnimatorPreviewPlayIcon = appAnimatorPreviewPlayIcon;
    this.appAnimatorPreviewStartButton = appAnimatorPreviewStartButton;
    this.appAnimatorPreviewSubtitle = appAnimatorPreviewSubtitle;
    this.appAnimatorPreviewTitle = appAnimatorPreviewTitle;
    this.appAnimatorPreviewVideo = appAnimatorPreviewVideo;
    this.appAnimatorPreviewVideoCard = appAnimatorPreviewVideoCard;
    this.appAnimatorPreviewVideoLoading = appAnimatorPreviewVideoLoading;
    this.appAnimatorPreviewVideoThumbnail = appAnimatorPreviewVideoThumbnail;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimatorStylePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the view gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimatorStylePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It is done below with addView, so root is always
    // the layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.view_animator_style_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimatorStylePreviewBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the lookup.
    int id;
    // id is updated before every lookup, so when a break exits this block it names the view that
    // could not be found.
    missingId: {
      id = R.id.app_animator_preview_button_container;
      // The result is cast before the null check, so a view that has this ID but a different class
      // throws ClassCastException instead of the missing-view error.
      LinearLayout appAnimatorPreviewButtonContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorPreviewButtonContainer == null) {
        break missingId;
      }

      id = R.id.app_animator_preview_image;
      ImageView appAnimatorPreviewImage = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorPreviewImage == null) {
        break missingId;
      }

      id = R.id.app_animator_preview_play_icon;
      ImageView appAnimatorPreviewPlayIcon = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorPreviewPlayIcon == null) {
        break missingId;
      }

      id = R.id.app_animator_preview_start_button;
      // The view under this ID must be an AppCompatButton or a subclass of it for this cast to
      // succeed.
      AppCompatButton appAnimatorPreviewStartButton = (AppCompatButton) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorPreviewStartButton == null) {
        break missingId;
      }

      id = R.id.app_animator_preview_subtitle;
      TextView appAnimatorPreviewSubtitle = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorPreviewSubtitle == null) {
        break missingId;
      }

      id = R.id.app_animator_preview_title;
      TextView appAnimatorPreviewTitle = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorPreviewTitle == null) {
        break missingId;
      }

      id = R.id.app_animator_preview_video;
      VideoView appAnimatorPreviewVideo = (VideoView) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorPreviewVideo == null) {
        break missingId;
      }

      id = R.id.app_animator_preview_video_card;
      CardView appAnimatorPreviewVideoCard = (CardView) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorPreviewVideoCard == null) {
        break missingId;
      }

      id = R.id.app_animator_preview_video_loading;
      ProgressBar appAnimatorPreviewVideoLoading = (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorPreviewVideoLoading == null) {
        break missingId;
      }

      id = R.id.app_animator_preview_video_thumbnail;
      ImageView appAnimatorPreviewVideoThumbnail = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorPreviewVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (nativeContainer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The root is cast to
      // RelativeLayout, which throws ClassCastException for any other root type.
      return new ViewAnimatorStylePreviewBinding((RelativeLayout) rootView,
          appAnimatorPreviewButtonContainer, appAnimatorPreviewImage, appAnimatorPreviewPlayIcon,
          appAnimatorPreviewStartButton, appAnimatorPreviewSubtitle, appAnimatorPreviewTitle,
          appAnimatorPreviewVideo, appAnimatorPreviewVideoCard, appAnimatorPreviewVideoLoading,
          appAnimatorPreviewVideoThumbnail, nativeContainer);
    }
    // getResourceName turns the numeric id left by the break into a readable name ending in the
    // ID, such as native_container, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, thrown before any
    // instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
