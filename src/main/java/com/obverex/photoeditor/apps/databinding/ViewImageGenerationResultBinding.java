/*
 * Binds the typed children of a RelativeLayout result screen, with ImageView, VideoView, progress
 * and text views, to public fields. inflate builds the tree from the view_image_generation_result
 * layout and passes its root to bind. bind looks up sixteen children by ID in a fixed order. The
 * first lookup that returns null stops the search, and a NullPointerException names that ID. The
 * root itself fills both rootView and rootContainer, so a binding can only be built from a root
 * that is a RelativeLayout.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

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

import com.obverex.photoeditor.apps.R;

public final class ViewImageGenerationResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appResultBackButton;

  @NonNull
  public final LinearLayout appResultBottomContainer;

  @NonNull
  public final LinearLayout appSaveButton;

  @NonNull
  public final LinearLayout appShareContainer;

  @NonNull
  public final LinearLayout resultHeaderContainer;

  @NonNull
  public final RelativeLayout resultImageContainer;

  @NonNull
  public final ImageView resultImageview;

  @NonNull
  public final TextView resultTitle;

  /**
   * Typed as plain View, so a view of any class under this ID is accepted.
   */
  @NonNull
  public final View resultVideoClickOverlay;

  @NonNull
  public final ProgressBar resultVideoLoading;

  @NonNull
  public final ImageView resultVideoPlayIcon;

  @NonNull
  public final VideoView resultVideoview;

  /**
   * Holds the same object as rootView, the layout's root, rather than a separately found child.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final TextView saveProgressText;

  @NonNull
  public final TextView saveText;

  /**
   * Private: instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private ViewImageGenerationResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appResultBackButton,
      @NonNull LinearLayout appResultBottomContainer, @NonNull LinearLayout appSaveButton,
      @NonNull LinearLayout appShareContainer, @NonNull LinearLayout resultHeaderContainer,
      @NonNull RelativeLayout resultImageContainer, @NonNull ImageView resultImageview,
      @NonNull TextView resultTitle, @NonNull View resultVideoClickOverlay,
      @NonNull ProgressBar resultVideoLoading, @NonNull ImageView resultVideoPlayIcon,
      @NonNull VideoView resultVideoview, @NonNull RelativeLayout rootContainer,
      @NonNull ImageView saveIcon, @NonNull ProgressBar saveProgress,
      @NonNull TextView saveProgressText, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.appResultBackButton = appResultBackButton;
    this.appResultBottomContainer = appResultBottomContainer;
    this.appSaveButton = appSaveButton;
    this.appShareContainer = appShareContainer;
    this.resultHeaderContainer = resultHeaderContainer;
    this.resultImageContainer = resultImageContainer;
    this.resultImageview = resultImageview;
    this.resultTitle = resultTitle;
    this.resultVideoClickOverlay = resultVideoClickOverlay;
    this.resultVideoLoading = resultVideoLoading;
    this.resultVideoPlayIcon = resultVideoPlayIcon;
    this.resultVideoview = resultVideoview;
    this.rootContainer = rootContainer;
    this.saveIcon = saveIcon;
    this.saveProgress = saveProgress;
    this.saveProgressText = saveProgressText;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageGenerationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached; to show it, the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageGenerationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the new root instead of the parent, while a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.view_image_generation_result, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageGenerationResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource ID in id before searching, so breaking out of this labeled
    // block leaves id naming the missing view for the message below.
    missingId: {
      // Lookups follow field order, so the error reports only the earliest missing view in this
      // list, not every missing one.
      id = R.id.app_result_back_button;
      ImageView appResultBackButton = ViewBindingFinder.findChildView(id, rootView);
      if (appResultBackButton == null) {
        break missingId;
      }

      id = R.id.app_result_bottom_container;
      LinearLayout appResultBottomContainer = ViewBindingFinder.findChildView(id, rootView);
      if (appResultBottomContainer == null) {
        break missingId;
      }

      id = R.id.app_save_button;
      LinearLayout appSaveButton = ViewBindingFinder.findChildView(id, rootView);
      if (appSaveButton == null) {
        break missingId;
      }

      id = R.id.app_share_container;
      LinearLayout appShareContainer = ViewBindingFinder.findChildView(id, rootView);
      if (appShareContainer == null) {
        break missingId;
      }

      id = R.id.result_header_container;
      LinearLayout resultHeaderContainer = ViewBindingFinder.findChildView(id, rootView);
      if (resultHeaderContainer == null) {
        break missingId;
      }

      id = R.id.result_image_container;
      RelativeLayout resultImageContainer = ViewBindingFinder.findChildView(id, rootView);
      if (resultImageContainer == null) {
        break missingId;
      }

      id = R.id.result_imageview;
      ImageView resultImageview = ViewBindingFinder.findChildView(id, rootView);
      if (resultImageview == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindingFinder.findChildView(id, rootView);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.result_video_click_overlay;
      View resultVideoClickOverlay = ViewBindingFinder.findChildView(id, rootView);
      if (resultVideoClickOverlay == null) {
        break missingId;
      }

      id = R.id.result_video_loading;
      ProgressBar resultVideoLoading = ViewBindingFinder.findChildView(id, rootView);
      if (resultVideoLoading == null) {
        break missingId;
      }

      id = R.id.result_video_play_icon;
      ImageView resultVideoPlayIcon = ViewBindingFinder.findChildView(id, rootView);
      if (resultVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.result_videoview;
      VideoView resultVideoview = ViewBindingFinder.findChildView(id, rootView);
      if (resultVideoview == null) {
        break missingId;
      }

      // The root gets no lookup of its own: it is cast directly, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.save_icon;
      ImageView saveIcon = ViewBindingFinder.findChildView(id, rootView);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.save_progress;
      ProgressBar saveProgress = ViewBindingFinder.findChildView(id, rootView);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.save_progress_text;
      TextView saveProgressText = ViewBindingFinder.findChildView(id, rootView);
      if (saveProgressText == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindingFinder.findChildView(id, rootView);
      if (saveText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every @NonNull field is set.
      return new ViewImageGenerationResultBinding((RelativeLayout) rootView, appResultBackButton,
          appResultBottomContainer, appSaveButton, appShareContainer, resultHeaderContainer,
          resultImageContainer, resultImageview, resultTitle, resultVideoClickOverlay,
          resultVideoLoading, resultVideoPlayIcon, resultVideoview, rootContainer, saveIcon,
          saveProgress, saveProgressText, saveText);
    }
    // Example: if save_icon is missing, the twelve earlier lookups succeed, id is R.id.save_icon,
    // and getResourceName yields a name of the form package:id/save_icon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
