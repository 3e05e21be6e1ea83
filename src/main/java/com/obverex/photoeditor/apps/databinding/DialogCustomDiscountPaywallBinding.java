/*
 * Binds the 15 child views of the dialog_custom_discount_paywall layout, whose root is a
 * ConstraintLayout, to final, typed fields. inflate inflates that layout and passes the root to
 * bind. bind looks up the views by id in a fixed order and constructs the binding only when none
 * of them is null. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.obverex.photoeditor.apps.R;
import com.github.cyvirel.base.component.ShimmerButton;

import ui.sidesheet.ViewBindingFinder;

/**
 * The constructor is private, so only bind creates instances, and each field is non-null by the
 * time a binding exists.
 */
public final class DialogCustomDiscountPaywallBinding implements ViewBinding {
  /**
   * This view uses R.id.buttonContinue, a separate id from the R.id.button_continue used by the
   * other two bindings, so layouts cannot share that id between them.
   */
  @NonNull
  public final ShimmerButton buttonContinue;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final LinearLayout productYearly;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yearlyJustPerYear;

  @NonNull
  public final TextView yearlyPerPrice;

  @NonNull
  public final TextView yearlyTitle;

  /**
   * The parameters are in bind's argument order, and several share a type (LinearLayout,
   * TextView). A swap between two of the same type compiles silently.
   */
  private DialogCustomDiscountPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerButton buttonContinue, @NonNull ImageButton close,
      @NonNull ImageView discountIcon, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout productLayout, @NonNull LinearLayout productYearly,
      @NonNull NestedScrollView scrollContent, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView title, @NonNull TextView yearlyJustPerYear,
      @NonNull TextView yearlyPerPrice, @NonNull TextView yearlyTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.close = close;
    this.discountIcon = discountIcon;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout6 = linearLayout6;
    this.productLayout = productLayout;
    this.productYearly = productYearly;
    this.scrollContent = scrollContent;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.title = title;
    this.yearlyJustPerYear = yearlyJustPerYear;
    this.yearlyPerPrice = yearlyPerPrice;
    this.yearlyTitle = yearlyTitle;
  }

  /**
   * The root is held as a ConstraintLayout, matching the cast in bind, so getRoot can return it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root gets no parent-derived layout params.
   */
  @NonNull
  public static DialogCustomDiscountPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogCustomDiscountPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so its layout params suit parent; the
    // optional addView below then attaches it as the last child.
    View root = inflater.inflate(R.layout.dialog_custom_discount_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so a missing view throws while root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogCustomDiscountPaywallBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // id is reassigned before each lookup, so on a break it names the first absent view. For
    // example, a missing product_yearly exits with id = R.id.product_yearly, and scroll_content
    // onward are not checked.
    missingId: {
      id = R.id.buttonContinue;
      ShimmerButton buttonContinue = ViewBindingFinder.findChildViewById(id, rootView);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindingFinder.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.discount_icon;
      ImageView discountIcon = ViewBindingFinder.findChildViewById(id, rootView);
      if (discountIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindingFinder.findChildViewById(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindingFinder.findChildViewById(id, rootView);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindingFinder.findChildViewById(id, rootView);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindingFinder.findChildViewById(id, rootView);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_yearly;
      LinearLayout productYearly = ViewBindingFinder.findChildViewById(id, rootView);
      if (productYearly == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindingFinder.findChildViewById(id, rootView);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindingFinder.findChildViewById(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindingFinder.findChildViewById(id, rootView);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindingFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.yearly_just_per_year;
      TextView yearlyJustPerYear = ViewBindingFinder.findChildViewById(id, rootView);
      if (yearlyJustPerYear == null) {
        break missingId;
      }

      id = R.id.yearly_per_price;
      TextView yearlyPerPrice = ViewBindingFinder.findChildViewById(id, rootView);
      if (yearlyPerPrice == null) {
        break missingId;
      }

      id = R.id.yearly_title;
      TextView yearlyTitle = ViewBindingFinder.findChildViewById(id, rootView);
      if (yearlyTitle == null) {
        break missingId;
      }

      // This line is reached only when all 15 lookups returned views. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogCustomDiscountPaywallBinding((ConstraintLayout) rootView, buttonContinue,
          close, discountIcon, linearLayout2, linearLayout3, linearLayout6, productLayout,
          productYearly, scrollContent, textView3, textView5, title, yearlyJustPerYear,
          yearlyPerPrice, yearlyTitle);
    }
    // The message carries the full resource name from getResourceName, which throws
    // Resources.NotFoundException for an id that is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
