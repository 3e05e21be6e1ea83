/*
 * Binds the views of the dialog_check_update layout to final, typed fields, so callers reach each
 * view without looking it up again. Both inflate methods inflate R.layout.dialog_check_update and
 * pass the root to bind. bind looks up the 27 child views by id in a fixed order and builds the
 * binding only when every lookup returns a view. If any lookup returns null, bind stops at that
 * view and throws with its resource name. The root must also be a RelativeLayout, because bind
 * casts it to one.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import com.obverex.photoeditor.apps.view.SplashProgressBar;
import com.github.cyvirel.base.component.CommonSplashProgressBar;
import com.github.cyvirel.base.component.ShimmerButton;

import ui.sidesheet.ViewBindingFinder;

/**
 * The constructor is private, so instances come only from bind or from inflate. Any binding that
 * exists has therefore passed every null check.
 */
public final class DialogCheckUpdateBinding implements ViewBinding {
  @NonNull
  public final ShimmerButton btnNoPremiumFullProtection;

  @NonNull
  public final ShimmerButton buttonContinue;

  @NonNull
  public final CommonSplashProgressBar downloadProgressBar;

  @NonNull
  public final SplashProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final TextView step21Title;

  @NonNull
  public final TextView step21Value;

  @NonNull
  public final TextView step22Title;

  @NonNull
  public final TextView step22Value;

  @NonNull
  public final TextView step23Title;

  @NonNull
  public final TextView step23Value;

  @NonNull
  public final LinearLayout step2Container;

  @NonNull
  public final LinearLayout step3;

  @NonNull
  public final LinearLayout step4;

  @NonNull
  public final TextView stepDesc1;

  @NonNull
  public final LinearLayout stepDesc1Container;

  @NonNull
  public final ImageView stepDesc1Icon;

  @NonNull
  public final TextView stepDesc2;

  @NonNull
  public final LinearLayout stepDesc2Container;

  @NonNull
  public final ImageView stepDesc2Icon;

  @NonNull
  public final TextView stepDesc3;

  @NonNull
  public final LinearLayout stepDesc3Container;

  @NonNull
  public final ImageView stepDesc3Icon;

  @NonNull
  public final TextView tvNoPremiumInfo;

  @NonNull
  public final TextView tvNoPremiumTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters arrive in the order bind passes them, and many share a type (TextView,
   * LinearLayout). Swapping two arguments of the same type still compiles but binds the wrong view
   * to a field.
   */
  private DialogCheckUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerButton btnNoPremiumFullProtection, @NonNull ShimmerButton buttonContinue,
      @NonNull CommonSplashProgressBar downloadProgressBar,
      @NonNull SplashProgressBar loadingProgressBar, @NonNull LinearLayout step1,
      @NonNull LinearLayout step2, @NonNull TextView step21Title, @NonNull TextView step21Value,
      @NonNull TextView step22Title, @NonNull TextView step22Value, @NonNull TextView step23Title,
      @NonNull TextView step23Value, @NonNull LinearLayout step2Container,
      @NonNull LinearLayout step3, @NonNull LinearLayout step4, @NonNull TextView stepDesc1,
      @NonNull LinearLayout stepDesc1Container, @NonNull ImageView stepDesc1Icon,
      @NonNull TextView stepDesc2, @NonNull LinearLayout stepDesc2Container,
      @NonNull ImageView stepDesc2Icon, @NonNull TextView stepDesc3,
      @NonNull LinearLayout stepDesc3Container, @NonNull ImageView stepDesc3Icon,
      @NonNull TextView tvNoPremiumInfo, @NonNull TextView tvNoPremiumTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNoPremiumFullProtection = btnNoPremiumFullProtection;
    this.buttonContinue = buttonContinue;
    this.downloadProgressBar = downloadProgressBar;
    this.loadingProgressBar = loadingProgressBar;
    this.step1 = step1;
    this.step2 = step2;
    this.step21Title = step21Title;
    this.step21Value = step21Value;
    this.step22Title = step22Title;
    this.step22Value = step22Value;
    this.step23Title = step23Title;
    this.step23Value = step23Value;
    this.step2Container = step2Container;
    this.step3 = step3;
    this.step4 = step4;
    this.stepDesc1 = stepDesc1;
    this.stepDesc1Container = stepDesc1Container;
    this.stepDesc1Icon = stepDesc1Icon;
    this.stepDesc2 = stepDesc2;
    this.stepDesc2Container = stepDesc2Container;
    this.stepDesc2Icon = stepDesc2Icon;
    this.stepDesc3 = stepDesc3;
    this.stepDesc3Container = stepDesc3Container;
    this.stepDesc3Icon = stepDesc3Icon;
    this.tvNoPremiumInfo = tvNoPremiumInfo;
    this.tvNoPremiumTitle = tvNoPremiumTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The root is stored with its concrete RelativeLayout type, so getRoot can return it without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent and never attaches, so no layout params are generated for the root
   * from a parent. The caller supplies them when it adds the root somewhere.
   */
  @NonNull
  public static DialogCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static DialogCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent from the
    // layout's attributes without attaching. Attaching is then done as a separate step.
    View root = inflater.inflate(R.layout.dialog_check_update, parent, false);
    if (attachToParent) {
      // addView(root) adds root as the last child of parent and keeps the params set on it during
      // inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so when an id is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * A root inflated elsewhere also works, provided its tree holds every id looked up below and the
   * root itself is a RelativeLayout.
   */
  @NonNull
  public static DialogCheckUpdateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the first missing
    // view. For example, if step_2 is absent the block exits with id = R.id.step_2, and the ids
    // after it are never checked.
    missingId: {
      id = R.id.btnNoPremiumFullProtection;
      ShimmerButton btnNoPremiumFullProtection = ViewBindingFinder.findChildViewById(id, rootView);
      if (btnNoPremiumFullProtection == null) {
        break missingId;
      }

      id = R.id.button_continue;
      ShimmerButton buttonContinue = ViewBindingFinder.findChildViewById(id, rootView);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      CommonSplashProgressBar downloadProgressBar = ViewBindingFinder.findChildViewById(id, rootView);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      SplashProgressBar loadingProgressBar = ViewBindingFinder.findChildViewById(id, rootView);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.step_1;
      LinearLayout step1 = ViewBindingFinder.findChildViewById(id, rootView);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      LinearLayout step2 = ViewBindingFinder.findChildViewById(id, rootView);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_2_1_title;
      TextView step21Title = ViewBindingFinder.findChildViewById(id, rootView);
      if (step21Title == null) {
        break missingId;
      }

      id = R.id.step_2_1_value;
      TextView step21Value = ViewBindingFinder.findChildViewById(id, rootView);
      if (step21Value == null) {
        break missingId;
      }

      id = R.id.step_2_2_title;
      TextView step22Title = ViewBindingFinder.findChildViewById(id, rootView);
      if (step22Title == null) {
        break missingId;
      }

      id = R.id.step_2_2_value;
      TextView step22Value = ViewBindingFinder.findChildViewById(id, rootView);
      if (step22Value == null) {
        break missingId;
      }

      id = R.id.step_2_3_title;
      TextView step23Title = ViewBindingFinder.findChildViewById(id, rootView);
      if (step23Title == null) {
        break missingId;
      }

      id = R.id.step_2_3_value;
      TextView step23Value = ViewBindingFinder.findChildViewById(id, rootView);
      if (step23Value == null) {
        break missingId;
      }

      id = R.id.step_2_container;
      LinearLayout step2Container = ViewBindingFinder.findChildViewById(id, rootView);
      if (step2Container == null) {
        break missingId;
      }

      id = R.id.step_3;
      LinearLayout step3 = ViewBindingFinder.findChildViewById(id, rootView);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      LinearLayout step4 = ViewBindingFinder.findChildViewById(id, rootView);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step_desc_1;
      TextView stepDesc1 = ViewBindingFinder.findChildViewById(id, rootView);
      if (stepDesc1 == null) {
        break missingId;
      }

      id = R.id.step_desc_1_container;
      LinearLayout stepDesc1Container = ViewBindingFinder.findChildViewById(id, rootView);
      if (stepDesc1Container == null) {
        break missingId;
      }

      id = R.id.step_desc_1_icon;
      ImageView stepDesc1Icon = ViewBindingFinder.findChildViewById(id, rootView);
      if (stepDesc1Icon == null) {
        break missingId;
      }

      id = R.id.step_desc_2;
      TextView stepDesc2 = ViewBindingFinder.findChildViewById(id, rootView);
      if (stepDesc2 == null) {
        break missingId;
      }

      id = R.id.step_desc_2_container;
      LinearLayout stepDesc2Container = ViewBindingFinder.findChildViewById(id, rootView);
      if (stepDesc2Container == null) {
        break missingId;
      }

      id = R.id.step_desc_2_icon;
      ImageView stepDesc2Icon = ViewBindingFinder.findChildViewById(id, rootView);
      if (stepDesc2Icon == null) {
        break missingId;
      }

      id = R.id.step_desc_3;
      TextView stepDesc3 = ViewBindingFinder.findChildViewById(id, rootView);
      if (stepDesc3 == null) {
        break missingId;
      }

      id = R.id.step_desc_3_container;
      LinearLayout stepDesc3Container = ViewBindingFinder.findChildViewById(id, rootView);
      if (stepDesc3Container == null) {
        break missingId;
      }

      id = R.id.step_desc_3_icon;
      ImageView stepDesc3Icon = ViewBindingFinder.findChildViewById(id, rootView);
      if (stepDesc3Icon == null) {
        break missingId;
      }

      id = R.id.tvNoPremiumInfo;
      TextView tvNoPremiumInfo = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNoPremiumInfo == null) {
        break missingId;
      }

      id = R.id.tvNoPremiumTitle;
      TextView tvNoPremiumTitle = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNoPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all 27 lookups succeeded. The cast throws
      // ClassCastException if the root is not a RelativeLayout, a case the null checks do not
      // cover.
      return new DialogCheckUpdateBinding((RelativeLayout) rootView, btnNoPremiumFullProtection,
          buttonContinue, downloadProgressBar, loadingProgressBar, step1, step2, step21Title,
          step21Value, step22Title, step22Value, step23Title, step23Value, step2Container, step3,
          step4, stepDesc1, stepDesc1Container, stepDesc1Icon, stepDesc2, stepDesc2Container,
          stepDesc2Icon, stepDesc3, stepDesc3Container, stepDesc3Icon, tvNoPremiumInfo,
          tvNoPremiumTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not present in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout is checked when the binding is built, so a layout missing a view fails here
    // rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
