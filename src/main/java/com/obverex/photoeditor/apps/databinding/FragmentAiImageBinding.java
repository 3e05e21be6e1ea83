/*
 * Gives typed access to the RelativeLayout root of the fragment_ai_image layout. It holds twelve
 * plain views, among them a CropImageView, an AppCompatButton with a ProgressBar and five
 * TextViews, plus four nested bindings for included sub-layouts. bind resolves ids in declaration
 * order. For each nested entry it finds the included view and at once binds it with that
 * sub-layout's own bind method, storing the nested binding rather than the view. Inflation also
 * routes through bind, and any absent id ends in a NullPointerException naming it, so every field
 * of a built instance is non-null.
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

public final class FragmentAiImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included view, not the view itself; its widgets are reached through
   * that binding's fields, and the view through its getRoot.
   */
  @NonNull
  public final ViewAiAgeGenderSelectionBinding appAgeGenderSelection;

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

  /**
   * Field names mirror ids with the underscores removed, so app_crop_ratio_4_3 becomes
   * appCropRatio43.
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

  /**
   * appDetailBase, appDetailLoading and appResultView follow the same nested-binding rule as
   * appAgeGenderSelection.
   */
  @NonNull
  public final ViewDetailBaseBinding appDetailBase;

  @NonNull
  public final ViewDetailLoadingBinding appDetailLoading;

  @NonNull
  public final ViewAiImageResultBinding appResultView;

  /**
   * Private; bind calls it only after every lookup and every nested bind has succeeded.
   */
  private FragmentAiImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewAiAgeGenderSelectionBinding appAgeGenderSelection,
      @NonNull LinearLayout appCropAspectRatioContainer,
      @NonNull HorizontalScrollView appCropAspectRatioScroll,
      @NonNull LinearLayout appCropButtonContainer,
      @NonNull AppCompatButton appCropConfirmButton,
      @NonNull ProgressBar appCropConfirmProgress, @NonNull RelativeLayout appCropContainer,
      @NonNull CropImageView appCropImageView, @NonNull TextView appCropRatio11,
      @NonNull TextView appCropRatio21, @NonNull TextView appCropRatio43,
      @NonNull TextView appCropRatio45, @NonNull TextView appCropRatioFree,
      @NonNull ViewDetailBaseBinding appDetailBase,
      @NonNull ViewDetailLoadingBinding appDetailLoading,
      @NonNull ViewAiImageResultBinding appResultView) {
    this.rootView = rootView;
    this.appAgeGenderSelection = appAgeGenderSelection;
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
   * Returns the RelativeLayout that bind received as rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached.
   */
  @NonNull
  public static FragmentAiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and parent is used only
    // for layout params. Adding to parent happens explicitly and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out here and reaches the throw with id set to that view; views already
    // found are discarded.
    missingId: {
      id = R.id.app_age_gender_selection;
      // Looked up as a plain View because the field stores a nested binding rather than a widget.
      View appAgeGenderSelection = ViewBindingFinder.findChildViewById(id, rootView);
      if (appAgeGenderSelection == null) {
        break missingId;
      }
      // Bound right after the null check and before the next id is tried, so an exception from the
      // nested bind surfaces before any later lookup runs.
      ViewAiAgeGenderSelectionBinding binding_appAgeGenderSelection = ViewAiAgeGenderSelectionBinding.bind(appAgeGenderSelection);

      id = R.id.app_crop_aspect_ratio_container;
      LinearLayout appCropAspectRatioContainer = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropAspectRatioContainer == null) {
        break missingId;
      }

      id = R.id.app_crop_aspect_ratio_scroll;
      HorizontalScrollView appCropAspectRatioScroll = (HorizontalScrollView) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropAspectRatioScroll == null) {
        break missingId;
      }

      id = R.id.app_crop_button_container;
      LinearLayout appCropButtonContainer = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropButtonContainer == null) {
        break missingId;
      }

      id = R.id.app_crop_confirm_button;
      AppCompatButton appCropConfirmButton = (AppCompatButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropConfirmButton == null) {
        break missingId;
      }

      id = R.id.app_crop_confirm_progress;
      ProgressBar appCropConfirmProgress = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropConfirmProgress == null) {
        break missingId;
      }

      id = R.id.app_crop_container;
      RelativeLayout appCropContainer = (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropContainer == null) {
        break missingId;
      }

      id = R.id.app_crop_image_view;
      // Cast to the app's own CropImageView; a view of another class under this id raises
      // ClassCastException instead of the missing-view error.
      CropImageView appCropImageView = (CropImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropImageView == null) {
        break missingId;
      }

      id = R.id.app_crop_ratio_1_1;
      TextView appCropRatio11 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropRatio11 == null) {
        break missingId;
      }

      id = R.id.app_crop_ratio_2_1;
      TextView appCropRatio21 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropRatio21 == null) {
        break missingId;
      }

      id = R.id.app_crop_ratio_4_3;
      TextView appCropRatio43 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropRatio43 == null) {
        break missingId;
      }

      id = R.id.app_crop_ratio_4_5;
      TextView appCropRatio45 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropRatio45 == null) {
        break missingId;
      }

      id = R.id.app_crop_ratio_free;
      TextView appCropRatioFree = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (appCropRatioFree == null) {
        break missingId;
      }

      id = R.id.app_detail_base;
      View appDetailBase = ViewBindingFinder.findChildViewById(id, rootView);
      if (appDetailBase == null) {
        break missingId;
      }
      // Same pattern as the age-gender selection: find the included root, check it for null, then
      // bind it with its own binding class.
      ViewDetailBaseBinding binding_appDetailBase = ViewDetailBaseBinding.bind(appDetailBase);

      id = R.id.app_detail_loading;
      View appDetailLoading = ViewBindingFinder.findChildViewById(id, rootView);
      if (appDetailLoading == null) {
        break missingId;
      }
      ViewDetailLoadingBinding binding_appDetailLoading = ViewDetailLoadingBinding.bind(appDetailLoading);

      id = R.id.app_result_view;
      View appResultView = ViewBindingFinder.findChildViewById(id, rootView);
      if (appResultView == null) {
        break missingId;
      }
      ViewAiImageResultBinding binding_appResultView = ViewAiImageResultBinding.bind(appResultView);

      // rootView must be a RelativeLayout for this cast to succeed.
      return new FragmentAiImageBinding((RelativeLayout) rootView, binding_appAgeGenderSelection,
          appCropAspectRatioContainer, appCropAspectRatioScroll, appCropButtonContainer,
          appCropConfirmButton, appCropConfirmProgress, appCropContainer, appCropImageView,
          appCropRatio11, appCropRatio21, appCropRatio43, appCropRatio45, appCropRatioFree,
          binding_appDetailBase, binding_appDetailLoading, binding_appResultView);
    }
    // Turns the int id into its package:type/entry name for the message. For example, a missing
    // app_crop_ratio_free is reported by that entry name after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
