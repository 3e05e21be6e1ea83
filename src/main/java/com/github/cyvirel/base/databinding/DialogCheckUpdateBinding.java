/*
 * Wraps the inflated dialog_check_update layout, whose root must be a RelativeLayout, and keeps
 * one final reference to each of its required child views so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree from R.layout.dialog_check_update
 * and pass it to bind. bind is the only place in this class that resolves children, and it creates
 * instances through the private constructor. bind either returns a fully populated binding or
 * throws NullPointerException naming the first absent id, so every public field is non-null once
 * an instance exists. Instances hold no other state and never reassign these references.
 */
package com.github.cyvirel.base.databinding;

import binding.ViewBindingRoot;
import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.github.cyvirel.base.R;
import com.github.cyvirel.base.component.CommonSplashProgressBar;
import com.github.cyvirel.base.component.ShimmerButton;

public final class DialogCheckUpdateBinding implements ViewBindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are public final: callers read them directly but cannot replace them, and each is set
   * once in the constructor from the view bind found under the matching id.
   */
  @NonNull
  public final ShimmerButton buttonContinue;

  @NonNull
  public final ShimmerButton buttonUpdate;

  @NonNull
  public final LinearLayout dialogContainer;

  /**
   * downloadProgressBar, loadingProgressBar and the three stepStatusProgress fields share the
   * CommonSplashProgressBar type but are separate views with separate ids.
   */
  @NonNull
  public final CommonSplashProgressBar downloadProgressBar;

  @NonNull
  public final LinearLayout featureListContainer;

  @NonNull
  public final ImageView ivStep4Image;

  @NonNull
  public final CommonSplashProgressBar loadingProgressBar;

  /**
   * Only steps 1 and 3 have a LottieAnimationView; there is no lottieStep2 or lottieStep4 field.
   */
  @NonNull
  public final LottieAnimationView lottieStep1;

  @NonNull
  public final LottieAnimationView lottieStep3;

  /**
   * step1 to step4 come from ids step_1 to step_4. Only steps 1 to 3 have desc, status check,
   * status container and status progress fields; step 4 has ivStep4Image instead.
   */
  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final LinearLayout step3;

  @NonNull
  public final LinearLayout step4;

  @NonNull
  public final TextView stepDesc1;

  @NonNull
  public final LinearLayout stepDesc1Container;

  @NonNull
  public final TextView stepDesc2;

  @NonNull
  public final LinearLayout stepDesc2Container;

  @NonNull
  public final TextView stepDesc3;

  @NonNull
  public final LinearLayout stepDesc3Container;

  @NonNull
  public final ImageView stepStatusCheck1;

  @NonNull
  public final ImageView stepStatusCheck2;

  @NonNull
  public final ImageView stepStatusCheck3;

  @NonNull
  public final FrameLayout stepStatusContainer1;

  @NonNull
  public final FrameLayout stepStatusContainer2;

  @NonNull
  public final FrameLayout stepStatusContainer3;

  @NonNull
  public final CommonSplashProgressBar stepStatusProgress1;

  @NonNull
  public final CommonSplashProgressBar stepStatusProgress2;

  @NonNull
  public final CommonSplashProgressBar stepStatusProgress3;

  @NonNull
  public final TextView tvAppUpToDateTitle;

  @NonNull
  public final TextView tvDownloadingInfo;

  /**
   * Feature rows come as title/value TextView pairs numbered 1 to 3, each looked up by its own id,
   * separately from featureListContainer.
   */
  @NonNull
  public final TextView tvFeature1Title;

  @NonNull
  public final TextView tvFeature1Value;

  @NonNull
  public final TextView tvFeature2Title;

  @NonNull
  public final TextView tvFeature2Value;

  @NonNull
  public final TextView tvFeature3Title;

  @NonNull
  public final TextView tvFeature3Value;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateDescription;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpdatingTitle;

  /**
   * Private so that instances come only from bind, after every argument has been found. The
   * parameter order must match bind's constructor call exactly. Many parameters share a type, so
   * swapping two would still compile but wire the wrong view to a field.
   */
  private DialogCheckUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerButton buttonContinue, @NonNull ShimmerButton buttonUpdate,
      @NonNull LinearLayout dialogContainer, @NonNull CommonSplashProgressBar downloadProgressBar,
      @NonNull LinearLayout featureListContainer, @NonNull ImageView ivStep4Image,
      @NonNull CommonSplashProgressBar loadingProgressBar, @NonNull LottieAnimationView lottieStep1,
      @NonNull LottieAnimationView lottieStep3, @NonNull LinearLayout step1,
      @NonNull LinearLayout step2, @NonNull LinearLayout step3, @NonNull LinearLayout step4,
      @NonNull TextView stepDesc1, @NonNull LinearLayout stepDesc1Container,
      @NonNull TextView stepDesc2, @NonNull LinearLayout stepDesc2Container,
      @NonNull TextView stepDesc3, @NonNull LinearLayout stepDesc3Container,
      @NonNull ImageView stepStatusCheck1, @NonNull ImageView stepStatusCheck2,
      @NonNull ImageView stepStatusCheck3, @NonNull FrameLayout stepStatusContainer1,
      @NonNull FrameLayout stepStatusContainer2, @NonNull FrameLayout stepStatusContainer3,
      @NonNull CommonSplashProgressBar stepStatusProgress1,
      @NonNull CommonSplashProgressBar stepStatusProgress2,
      @NonNull CommonSplashProgressBar stepStatusProgress3,
      @NonNull TextView tvAppUpToDateTitle, @NonNull TextView tvDownloadingInfo,
      @NonNull TextView tvFeature1Title, @NonNull TextView tvFeature1Value,
      @NonNull TextView tvFeature2Title, @NonNull TextView tvFeature2Value,
      @NonNull TextView tvFeature3Title, @NonNull TextView tvFeature3Value,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateDescription,
      @NonNull TextView tvUpdateTitle, @NonNull TextView tvUpdatingTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonUpdate = buttonUpdate;
    this.dialogContainer = dialogContainer;
    this.downloadProgressBar = downloadProgressBar;
    this.featureListContainer = featureListContainer;
    this.ivStep4Image = ivStep4Image;
    this.loadingProgressBar = loadingProgressBar;
    this.lottieStep1 = lottieStep1;
    this.lottieStep3 = lottieStep3;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.stepDesc1 = stepDesc1;
    this.stepDesc1Container = stepDesc1Container;
    this.stepDesc2 = stepDesc2;
    this.stepDesc2Container = stepDesc2Container;
    this.stepDesc3 = stepDesc3;
    this.stepDesc3Container = stepDesc3Container;
    this.stepStatusCheck1 = stepStatusCheck1;
    this.stepStatusCheck2 = stepStatusCheck2;
    this.stepStatusCheck3 = stepStatusCheck3;
    this.stepStatusContainer1 = stepStatusContainer1;
    this.stepStatusContainer2 = stepStatusContainer2;
    this.stepStatusContainer3 = stepStatusContainer3;
    this.stepStatusProgress1 = stepStatusProgress1;
    this.stepStatusProgress2 = stepStatusProgress2;
    this.stepStatusProgress3 = stepStatusProgress3;
    this.tvAppUpToDateTitle = tvAppUpToDateTitle;
    this.tvDownloadingInfo = tvDownloadingInfo;
    this.tvFeature1Title = tvFeature1Title;
    this.tvFeature1Value = tvFeature1Value;
    this.tvFeature2Title = tvFeature2Title;
    this.tvFeature2Value = tvFeature2Value;
    this.tvFeature3Title = tvFeature3Title;
    this.tvFeature3Value = tvFeature3Value;
    this.tvTitle = tvTitle;
    this.tvUpdateDescription = tvUpdateDescription;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpdatingTitle = tvUpdatingTitle;
  }

  /**
   * Returns the RelativeLayout held in rootView and fulfils ViewBindingRoot, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form that delegates to inflate(inflater, null, false): no parent supplies layout
   * params, and the returned root is detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root, which bind needs. With
    // true it would return parent instead. parent, when given, still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.dialog_check_update, parent, false);
    // attachToParent expects a non-null parent; addView(View) appends the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Does not inflate anything, so it can also bind an existing RelativeLayout tree, provided all
   * 40 required ids resolve through ViewFinder.findChildView from it.
   */
  @NonNull
  public static DialogCheckUpdateBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is written before each lookup, so when a lookup returns null, break missingId leaves the
    // block with id still naming that view. Because the block ends in a return, the code after it
    // runs only on a break. Example: if step_desc_2 is absent, the first 15 lookups succeed, id is
    // R.id.step_desc_2 at the break, and the exception names that resource. The label and the
    // String declared after the block share the name missingId, which Java allows because labels
    // and variables use separate namespaces.
    missingId: {
      id = R.id.button_continue;
      // The cast runs before the null check. A view with this id but another type throws
      // ClassCastException instead of the missing-view NullPointerException, while null casts
      // without error.
      ShimmerButton buttonContinue = (ShimmerButton) ViewFinder.findChildView(id, rootView);
      if (buttonContinue == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so later ids are never checked and the message
      // names only one id even when several are absent. Adding a view means adding a block here, a
      // field, a constructor parameter and an assignment.
      id = R.id.button_update;
      ShimmerButton buttonUpdate = (ShimmerButton) ViewFinder.findChildView(id, rootView);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      LinearLayout dialogContainer = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      CommonSplashProgressBar downloadProgressBar = (CommonSplashProgressBar) ViewFinder.findChildView(id, rootView);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.feature_list_container;
      LinearLayout featureListContainer = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (featureListContainer == null) {
        break missingId;
      }

      id = R.id.ivStep4Image;
      ImageView ivStep4Image = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivStep4Image == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      CommonSplashProgressBar loadingProgressBar = (CommonSplashProgressBar) ViewFinder.findChildView(id, rootView);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.lottieStep1;
      LottieAnimationView lottieStep1 = (LottieAnimationView) ViewFinder.findChildView(id, rootView);
      if (lottieStep1 == null) {
        break missingId;
      }

      id = R.id.lottieStep3;
      LottieAnimationView lottieStep3 = (LottieAnimationView) ViewFinder.findChildView(id, rootView);
      if (lottieStep3 == null) {
        break missingId;
      }

      id = R.id.step_1;
      LinearLayout step1 = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      LinearLayout step2 = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      LinearLayout step3 = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      LinearLayout step4 = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step_desc_1;
      TextView stepDesc1 = (TextView) ViewFinder.findChildView(id, rootView);
      if (stepDesc1 == null) {
        break missingId;
      }

      id = R.id.step_desc_1_container;
      LinearLayout stepDesc1Container = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (stepDesc1Container == null) {
        break missingId;
      }

      id = R.id.step_desc_2;
      TextView stepDesc2 = (TextView) ViewFinder.findChildView(id, rootView);
      if (stepDesc2 == null) {
        break missingId;
      }

      id = R.id.step_desc_2_container;
      LinearLayout stepDesc2Container = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (stepDesc2Container == null) {
        break missingId;
      }

      id = R.id.step_desc_3;
      TextView stepDesc3 = (TextView) ViewFinder.findChildView(id, rootView);
      if (stepDesc3 == null) {
        break missingId;
      }

      id = R.id.step_desc_3_container;
      LinearLayout stepDesc3Container = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (stepDesc3Container == null) {
        break missingId;
      }

      id = R.id.step_status_check_1;
      ImageView stepStatusCheck1 = (ImageView) ViewFinder.findChildView(id, rootView);
      if (stepStatusCheck1 == null) {
        break missingId;
      }

      id = R.id.step_status_check_2;
      ImageView stepStatusCheck2 = (ImageView) ViewFinder.findChildView(id, rootView);
      if (stepStatusCheck2 == null) {
        break missingId;
      }

      id = R.id.step_status_check_3;
      ImageView stepStatusCheck3 = (ImageView) ViewFinder.findChildView(id, rootView);
      if (stepStatusCheck3 == null) {
        break missingId;
      }

      id = R.id.step_status_container_1;
      FrameLayout stepStatusContainer1 = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (stepStatusContainer1 == null) {
        break missingId;
      }

      id = R.id.step_status_container_2;
      FrameLayout stepStatusContainer2 = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (stepStatusContainer2 == null) {
        break missingId;
      }

      id = R.id.step_status_container_3;
      FrameLayout stepStatusContainer3 = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (stepStatusContainer3 == null) {
        break missingId;
      }

      id = R.id.step_status_progress_1;
      CommonSplashProgressBar stepStatusProgress1 = (CommonSplashProgressBar) ViewFinder.findChildView(id, rootView);
      if (stepStatusProgress1 == null) {
        break missingId;
      }

      id = R.id.step_status_progress_2;
      CommonSplashProgressBar stepStatusProgress2 = (CommonSplashProgressBar) ViewFinder.findChildView(id, rootView);
      if (stepStatusProgress2 == null) {
        break missingId;
      }

      id = R.id.step_status_progress_3;
      CommonSplashProgressBar stepStatusProgress3 = (CommonSplashProgressBar) ViewFinder.findChildView(id, rootView);
      if (stepStatusProgress3 == null) {
        break missingId;
      }

      id = R.id.tvAppUpToDateTitle;
      TextView tvAppUpToDateTitle = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvAppUpToDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDownloadingInfo;
      TextView tvDownloadingInfo = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvDownloadingInfo == null) {
        break missingId;
      }

      id = R.id.tvFeature1Title;
      TextView tvFeature1Title = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvFeature1Title == null) {
        break missingId;
      }

      id = R.id.tvFeature1Value;
      TextView tvFeature1Value = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvFeature1Value == null) {
        break missingId;
      }

      id = R.id.tvFeature2Title;
      TextView tvFeature2Title = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvFeature2Title == null) {
        break missingId;
      }

      id = R.id.tvFeature2Value;
      TextView tvFeature2Value = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvFeature2Value == null) {
        break missingId;
      }

      id = R.id.tvFeature3Title;
      TextView tvFeature3Title = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvFeature3Title == null) {
        break missingId;
      }

      id = R.id.tvFeature3Value;
      TextView tvFeature3Value = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvFeature3Value == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateDescription;
      TextView tvUpdateDescription = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvUpdateDescription == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      TextView tvUpdateTitle = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdatingTitle;
      TextView tvUpdatingTitle = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvUpdatingTitle == null) {
        break missingId;
      }

      // Reached only when all 40 lookups found a view. The root is cast to RelativeLayout here,
      // after the children, so a wrong root type shows up as ClassCastException only once every
      // child id has resolved.
      return new DialogCheckUpdateBinding((RelativeLayout) rootView, buttonContinue, buttonUpdate,
          dialogContainer, downloadProgressBar, featureListContainer, ivStep4Image,
          loadingProgressBar, lottieStep1, lottieStep3, step1, step2, step3, step4, stepDesc1,
          stepDesc1Container, stepDesc2, stepDesc2Container, stepDesc3, stepDesc3Container,
          stepStatusCheck1, stepStatusCheck2, stepStatusCheck3, stepStatusContainer1,
          stepStatusContainer2, stepStatusContainer3, stepStatusProgress1, stepStatusProgress2,
          stepStatusProgress3, tvAppUpToDateTitle, tvDownloadingInfo, tvFeature1Title,
          tvFeature1Value, tvFeature2Title, tvFeature2Value, tvFeature3Title, tvFeature3Value,
          tvTitle, tvUpdateDescription, tvUpdateTitle, tvUpdatingTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows the
    // XML id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance; each
    // public field is either set or no object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
