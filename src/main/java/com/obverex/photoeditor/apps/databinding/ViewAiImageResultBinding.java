/*
 * Wraps the view tree of the view_ai_image_result layout in one object that holds a typed
 * reference to each of its named views. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves every child by its ID in a fixed order. It builds the instance only when all of
 * them are found; otherwise it throws, naming the first ID that was absent. The fields never
 * change after that, so the references stay tied to the one root they were read from.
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

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and non-null once the binding is built.
 */
public final class ViewAiImageResultBinding implements ViewBinding {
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
   * Not looked up by ID: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final TextView saveText;

  private ViewAiImageResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appResultBackButton, @NonNull LinearLayout appResultBottomContainer,
      @NonNull LinearLayout appSaveButton, @NonNull LinearLayout appShareContainer,
      @NonNull LinearLayout resultHeaderContainer, @NonNull RelativeLayout resultImageContainer,
      @NonNull ImageView resultImageview, @NonNull TextView resultTitle,
      @NonNull RelativeLayout rootContainer, @NonNull ImageView saveIcon,
      @NonNull ProgressBar saveProgress, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.appResultBackButton = appResultBackButton;
    this.appResultBottomContainer = appResultBottomContainer;
    this.appSaveButton = appSaveButton;
    this.appShareContainer = appShareContainer;
    this.resultHeaderContainer = resultHeaderContainer;
    this.resultImageContainer = resultImageContainer;
    this.resultImageview = resultImageview;
    this.resultTitle = resultTitle;
    this.rootContainer = rootContainer;
    this.saveIcon = saveIcon;
    this.saveProgress = saveProgress;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for it yet still
    // returns the layout's own root; with true it would return the parent, and bind would receive
    // the wrong view.
    View root = inflater.inflate(R.layout.view_ai_image_result, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiImageResultBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the lookup.
    int id;
    // Each break leaves this block with id still set to the ID whose lookup returned null, so the
    // code after the block reports that view; falling through to the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.app_result_back_button;
      ImageView appResultBackButton = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (appResultBackButton == null) {
        break missingId;
      }

      id = R.id.app_result_bottom_container;
      LinearLayout appResultBottomContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appResultBottomContainer == null) {
        break missingId;
      }

      id = R.id.app_save_button;
      LinearLayout appSaveButton = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appSaveButton == null) {
        break missingId;
      }

      id = R.id.app_share_container;
      LinearLayout appShareContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appShareContainer == null) {
        break missingId;
      }

      id = R.id.result_header_container;
      LinearLayout resultHeaderContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (resultHeaderContainer == null) {
        break missingId;
      }

      id = R.id.result_image_container;
      RelativeLayout resultImageContainer = (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (resultImageContainer == null) {
        break missingId;
      }

      id = R.id.result_imageview;
      ImageView resultImageview = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (resultImageview == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (resultTitle == null) {
        break missingId;
      }

      // A plain cast of the argument, with no lookup and no null check; a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.save_icon;
      ImageView saveIcon = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.save_progress;
      ProgressBar saveProgress = (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (saveText == null) {
        break missingId;
      }

      return new ViewAiImageResultBinding((RelativeLayout) rootView, appResultBackButton,
          appResultBottomContainer, appSaveButton, appShareContainer, resultHeaderContainer,
          resultImageContainer, resultImageview, resultTitle, rootContainer, saveIcon, saveProgress,
          saveText);
    }
    // Turns the numeric ID into its resource name, for example
    // "com.obverex.photoeditor.apps:id/save_text", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view up to save_icon is found but save_progress is not, id is
    // R.id.save_progress when the block is left, and the thrown message ends with that view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
