/*
 * Holds typed references to the views of the fragment_image_generation layout: a crop area with
 * its image view, aspect-ratio choices and a confirm button with a progress bar, plus five nested
 * bindings for child layouts. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up every required child by ID in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that ID. An instance is built only after every lookup
 * succeeds, so each public field is non-null once the object exists.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.obverex.photoeditor.apps.R;
import com.obverex.photoeditor.apps.view.CropImageView;

import ui.sidesheet.ViewBindingFinder;

public final class FragmentImageGenerationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each nested binding is made by calling the child binding's own bind on the found view, so that
   * child's inner views are resolved when this binding is created.
   */
  @NonNull
  public final ViewAnimatorStylePreviewBinding appAnimatorStylePreview;

  @NonNull
  public final ViewAnimatorStyleSelectBinding appAnimatorStyleSelect;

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

  /**
   * Typed as the app's CropImageView, so a view with this ID of any other class makes bind fail
   * with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final CropImageView appCropImageView;

  /**
   * Each of the five ratio choices is its own TextView field; this class only holds them and
   * attaches no listeners or state.
   */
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

  @NonNull
  public final ViewDetailBaseBinding appDetailBase;

  @NonNull
  public final ViewDetailLoadingBinding appDetailLoading;

  @NonNull
  public final ViewImageGenerationResultBinding appResultView;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor stores them without further checks.
   */
  private FragmentImageGenerationBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewAnimatorStylePreviewBinding appAnimatorStylePreview,
      @NonNull ViewAnimatorStyleSelectBinding appAnimatorStyleSelect,
      @NonNull LinearLayout appCropAspectRatioContainer,
      @NonNull HorizontalScrollView appCropAspectRatioScroll,
      @NonNull LinearLayout appCropButtonContainer,
      @NonNull AppCompatButton appCropConfirmButton, @NonNull ProgressBar appCropConfirmProgress,
      @NonNull RelativeLayout appCropContainer, @NonNull CropImageView appCropImageView,
      @NonNull TextView appCropRatio11, @NonNull TextView appCropRatio21,
      @NonNull TextView appCropRatio43, @NonNull TextView appCropRatio45,
      @NonNull TextView appCropRatioFree, @NonNull ViewDetailBaseBinding appDetailBase,
      @NonNull ViewDetailLoadingBinding appDetailLoading,
      @NonNull ViewImageGenerationResultBinding appResultView) {
    this.rootView = rootView;
    this.appAnimatorStylePreview = appAnimatorStylePreview;
    this.appAnimatorStyleSelect = appAnimatorStyleSelect;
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
    this.appDetailBase = appDetailBase;
    this.appDetailLoading = appDetailLoading;
    this.appResultView = appResultView;
  }

  /**
   * Returns the RelativeLayout passed to bind, which is the freshly inflated root when inflate was
   * used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no
   * container to apply to; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentImageGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build layout params and returns the
    // layout's own root; attaching is done by addView below instead. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_image_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, including one inflated elsewhere; the root
   * itself must be a RelativeLayout or the final cast throws a ClassCastException.
   */
  @NonNull
  public static FragmentImageGenerationBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the ID of the lookup that
    // failed.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it, skipping
    // construction entirely.
    missingId: {
      id = R.id.app_animator_style_preview;
      View appAnimatorStylePreview = ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorStylePreview == null) {
        break missingId;
      }
      // Binding the nested layout right away means a view missing inside the preview layout makes
      // that child's bind fail here, before the later IDs are checked.
      ViewAnimatorStylePreviewBinding binding_appAnimatorStylePreview = ViewAnimatorStylePreviewBinding.bind(appAnimatorStylePreview);

      id = R.id.app_animator_style_select;
      View appAnimatorStyleSelect = ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorStyleSelect == null) {
        break missingId;
      }
      ViewAnimatorStyleSelectBinding binding_appAnimatorStyleSelect = ViewAnimatorStyleSelectBinding.bind(appAnimatorStyleSelect);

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

      id = R.id.app_detail_base;
      View appDetailBase = ViewBindingFinder.findChildView(id, rootView);
      if (appDetailBase == null) {
        break missingId;
      }
      ViewDetailBaseBinding binding_appDetailBase = ViewDetailBaseBinding.bind(appDetailBase);

      id = R.id.app_detail_loading;
      View appDetailLoading = ViewBindingFinder.findChildView(id, rootView);
      if (appDetailLoading == null) {
        break missingId;
      }
      ViewDetailLoadingBinding binding_appDetailLoading = ViewDetailLoadingBinding.bind(appDetailLoading);

      id = R.id.app_result_view;
      View appResultView = ViewBindingFinder.findChildView(id, rootView);
      if (appResultView == null) {
        break missingId;
      }
      ViewImageGenerationResultBinding binding_appResultView = ViewImageGenerationResultBinding.bind(appResultView);

      // Reached only after all seventeen lookups returned non-null views.
      return new FragmentImageGenerationBinding((RelativeLayout) rootView,
          binding_appAnimatorStylePreview, binding_appAnimatorStyleSelect,
          appCropAspectRatioContainer, appCropAspectRatioScroll, appCropButtonContainer,
          appCropConfirmButton, appCropConfirmProgress, appCropContainer, appCropImageView,
          appCropRatio11, appCropRatio21, appCropRatio43, appCropRatio45, appCropRatioFree,
          binding_appDetailBase, binding_appDetailLoading, binding_appResultView);
    }
    // Turns the failing id into its full resource name for the message. For example, if
    // app_crop_ratio_4_5 were absent, the twelve checks before it would pass and the exception
    // would name that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
