/*
 * Binds the views of the fragment_home_ai layout to typed final fields, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind resolves every required child id in a fixed order, wraps the result-view child in its
 * own ViewAiImageResultBinding, and passes everything to the private constructor. The first id
 * that cannot be found stops binding with a NullPointerException naming that id, so an instance
 * exists only when every field is non-null. Fields are set once and never reassigned.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obverex.photoeditor.apps.R;
import com.obverex.photoeditor.apps.view.CropImageView;

/**
 * Instances come only from the static factories because the constructor is private; the
 * ViewBinding contract is met by returning the root LinearLayout from getRoot.
 */
public final class FragmentHomeAiBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPhotoTextContainer;

  @NonNull
  public final LinearLayout appAddPhoto;

  @NonNull
  public final LinearLayout appCropAspectRatioContainer;

  @NonNull
  public final HorizontalScrollView appCropAspectRatioScroll;

  @NonNull
  public final LinearLayout appCropButtonContainer;

  @NonNull
  public final AppCompatButton appCropConfirmButton;

  @NonNull
  public final ProgressBar appCropConfirmProgress;

  @NonNull
  public final RelativeLayout appCropContainer;

  @NonNull
  public final CropImageView appCropImageView;

  @NonNull
  public final TextView appCropRatio11;

  @NonNull
  public final TextView appCropRatio21;

  @NonNull
  public final TextView appCropRatio43;

  @NonNull
  public final TextView appCropRatio45;

  @NonNull
  public final TextView appCropRatioFree;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; it is built by
   * passing the view found under app_result_view to ViewAiImageResultBinding.bind, and that
   * layout's children are reached through it.
   */
  @NonNull
  public final ViewAiImageResultBinding appResultView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final ConstraintLayout processingLayout;

  @NonNull
  public final ProgressBar processingProgressbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView rvSubtitle;

  @NonNull
  public final TextView rvTitle;

  @NonNull
  public final LinearLayout stepContainer;

  @NonNull
  public final CardView stepIndicator2;

  @NonNull
  public final CardView stepIndicator3;

  @NonNull
  public final CardView stepIndicator4;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView textView3;

  /**
   * Only stores its arguments and performs no null checks of its own; bind does all lookups and
   * checks and is the only caller in this class.
   */
  private FragmentHomeAiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPhotoTextContainer, @NonNull LinearLayout appAddPhoto,
      @NonNull LinearLayout appCropAspectRatioContainer,
      @NonNull HorizontalScrollView appCropAspectRatioScroll,
      @NonNull LinearLayout appCropButtonContainer, @NonNull AppCompatButton appCropConfirmButton,
      @NonNull ProgressBar appCropConfirmProgress, @NonNull RelativeLayout appCropContainer,
      @NonNull CropImageView appCropImageView, @NonNull TextView appCropRatio11,
      @NonNull TextView appCropRatio21, @NonNull TextView appCropRatio43,
      @NonNull TextView appCropRatio45, @NonNull TextView appCropRatioFree,
      @NonNull ViewAiImageResultBinding appResultView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView image,
      @NonNull LinearLayout imageContainer, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout nativeContainer, @NonNull ConstraintLayout processingLayout,
      @NonNull ProgressBar processingProgressbar, @NonNull RecyclerView rv,
      @NonNull TextView rvSubtitle, @NonNull TextView rvTitle, @NonNull LinearLayout stepContainer,
      @NonNull CardView stepIndicator2, @NonNull CardView stepIndicator3,
      @NonNull CardView stepIndicator4, @NonNull TextView stepText, @NonNull TextView textView3) {
    // Each field refers to the live view in the tree, not a copy, so changes made through a field
    // appear on screen.
    this.rootView = rootView;
    this.addPhotoTextContainer = addPhotoTextContainer;
    this.appAddPhoto = appAddPhoto;
    this.appCropAspectRatioContainer = appCropAspectRatioContainer;
    this.appCropAspectRatioScroll = appCropAspectRatioScroll;
    this.appCropButtonContainer = appCropButtonContainer;
    this.appCropConfirmButton = appCropConfirmButton;
    this.appCropConfirmProgress = appCropConfirmProgress;
    this.appCropContainer = appCropContainer;
    this.appCropImageView = appCropImageView;
    this.appCropRatio11 = appCropRatio11;
    this.appCropRatio21 = appCropRatio21;
    this.appCropRatio43 = appCropRatio43;
    this.appCropRatio45 = appCropRatio45;
    this.appCropRatioFree = appCropRatioFree;
    this.appResultView = appResultView;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.imageContainer = imageContainer;
    this.linearLayout3 = linearLayout3;
    this.nativeContainer = nativeContainer;
    this.processingLayout = processingLayout;
    this.processingProgressbar = processingProgressbar;
    this.rv = rv;
    this.rvSubtitle = rvSubtitle;
    this.rvTitle = rvTitle;
    this.stepContainer = stepContainer;
    this.stepIndicator2 = stepIndicator2;
    this.stepIndicator3 = stepIndicator3;
    this.stepIndicator4 = stepIndicator4;
    this.stepText = stepText;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received, typed as LinearLayout rather than View.
    return rootView;
  }

  /**
   * With a null parent, no parent-generated LayoutParams are applied to the layout's root, so its
   * layout_ attributes take effect only once a caller adds it to a container.
   */
  @NonNull
  public static FragmentHomeAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to obtain matching LayoutParams, always with attachToRoot false,
   * and then adds the root by hand when asked. LayoutInflater returns the parent instead of the
   * inflated view when attachToRoot is true, so this order keeps bind working on the layout's own
   * root.
   */
  @NonNull
  public static FragmentHomeAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_ai, parent, false);
    if (attachToParent) {
      // Requires a non-null parent: with attachToParent true and parent null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree built elsewhere from fragment_home_ai. The view passed must itself be a
   * LinearLayout and must contain every id checked below.
   */
  @NonNull
  public static FragmentHomeAiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // id is assigned before each lookup, so after any break it still holds the id that failed. The
    // labeled block sends every failure to the single error path after it instead of repeating the
    // throw at each step.
    missingId: {
      id = R.id.add_photo_text_container;
      // Each cast assumes the view under this id has the declared class; a view of another type
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout addPhotoTextContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (addPhotoTextContainer == null) {
        break missingId;
      }

      id = R.id.app_add_photo;
      LinearLayout appAddPhoto = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appAddPhoto == null) {
        break missingId;
      }

      id = R.id.app_crop_aspect_ratio_container;
      LinearLayout appCropAspectRatioContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appCropAspectRatioContainer == null) {
        break missingId;
      }

      id = R.id.app_crop_aspect_ratio_scroll;
      HorizontalScrollView appCropAspectRatioScroll = (HorizontalScrollView) ViewBindingFinder.findChildView(id, rootView);
      if (appCropAspectRatioScroll == null) {
        break missingId;
      }

      id = R.id.app_crop_button_container;
      LinearLayout appCropButtonContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appCropButtonContainer == null) {
        break missingId;
      }

      id = R.id.app_crop_confirm_button;
      AppCompatButton appCropConfirmButton = (AppCompatButton) ViewBindingFinder.findChildView(id, rootView);
      if (appCropConfirmButton == null) {
        break missingId;
      }

      id = R.id.app_crop_confirm_progress;
      ProgressBar appCropConfirmProgress = (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (appCropConfirmProgress == null) {
        break missingId;
      }

      id = R.id.app_crop_container;
      RelativeLayout appCropContainer = (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appCropContainer == null) {
        break missingId;
      }

      id = R.id.app_crop_image_view;
      // The cast succeeds only if the layout uses this app's CropImageView class, or a subclass,
      // under this id.
      CropImageView appCropImageView = (CropImageView) ViewBindingFinder.findChildView(id, rootView);
      if (appCropImageView == null) {
        break missingId;
      }

      id = R.id.app_crop_ratio_1_1;
      TextView appCropRatio11 = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (appCropRatio11 == null) {
        break missingId;
      }

      id = R.id.app_crop_ratio_2_1;
      TextView appCropRatio21 = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (appCropRatio21 == null) {
        break missingId;
      }

      id = R.id.app_crop_ratio_4_3;
      TextView appCropRatio43 = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (appCropRatio43 == null) {
        break missingId;
      }

      id = R.id.app_crop_ratio_4_5;
      TextView appCropRatio45 = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (appCropRatio45 == null) {
        break missingId;
      }

      id = R.id.app_crop_ratio_free;
      TextView appCropRatioFree = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (appCropRatioFree == null) {
        break missingId;
      }

      id = R.id.app_result_view;
      // Left as a plain View with no cast, since its only consumer is
      // ViewAiImageResultBinding.bind on the next step.
      View appResultView = ViewBindingFinder.findChildView(id, rootView);
      if (appResultView == null) {
        break missingId;
      }
      // If this nested bind throws, the lookups for the ids after it are never reached.
      ViewAiImageResultBinding binding_appResultView = ViewAiImageResultBinding.bind(appResultView);

      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewBindingFinder.findChildView(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.processing_layout;
      ConstraintLayout processingLayout = (ConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (processingLayout == null) {
        break missingId;
      }

      id = R.id.processing_progressbar;
      ProgressBar processingProgressbar = (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (processingProgressbar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_subtitle;
      TextView rvSubtitle = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (rvSubtitle == null) {
        break missingId;
      }

      id = R.id.rv_title;
      TextView rvTitle = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.stepContainer;
      LinearLayout stepContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.step_indicator_2;
      CardView stepIndicator2 = (CardView) ViewBindingFinder.findChildView(id, rootView);
      if (stepIndicator2 == null) {
        break missingId;
      }

      id = R.id.step_indicator_3;
      CardView stepIndicator3 = (CardView) ViewBindingFinder.findChildView(id, rootView);
      if (stepIndicator3 == null) {
        break missingId;
      }

      id = R.id.step_indicator_4;
      CardView stepIndicator4 = (CardView) ViewBindingFinder.findChildView(id, rootView);
      if (stepIndicator4 == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast can still throw ClassCastException
      // if rootView is not a LinearLayout, even when all children were found.
      return new FragmentHomeAiBinding((LinearLayout) rootView, addPhotoTextContainer,
          appAddPhoto, appCropAspectRatioContainer, appCropAspectRatioScroll, appCropButtonContainer,
          appCropConfirmButton, appCropConfirmProgress, appCropContainer, appCropImageView,
          appCropRatio11, appCropRatio21, appCropRatio43, appCropRatio45, appCropRatioFree,
          binding_appResultView, button, constraintLayout, image, imageContainer, linearLayout3,
          nativeContainer, processingLayout, processingProgressbar, rv, rvSubtitle, rvTitle,
          stepContainer, stepIndicator2, stepIndicator3, stepIndicator4, stepText, textView3);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a failure at the rv step gives a message ending in id/rv. It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children surface as NullPointerException, so code that wants to handle a binding
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
