/*
 * Binds the view_animator_style_select layout to an object whose fields point at its eight named
 * child views, among them a ViewPager2, a ProgressBar, an AppCompatButton and three LinearLayouts.
 * inflate creates the view hierarchy and then calls bind. bind resolves each ID in order and
 * throws on the first one it cannot find. A successful bind captures the references once, and they
 * are never reassigned.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

/**
 * The only way to get an instance is through bind, called directly or through inflate.
 */
public final class ViewAnimatorStyleSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appAnimatorStyleButtonContainer;

  @NonNull
  public final AppCompatButton appAnimatorStyleContinueButton;

  @NonNull
  public final LinearLayout appAnimatorStyleIndicator;

  @NonNull
  public final ProgressBar appAnimatorStyleLoading;

  @NonNull
  public final TextView appAnimatorStyleSubtitle;

  @NonNull
  public final TextView appAnimatorStyleTitle;

  @NonNull
  public final ViewPager2 appAnimatorStyleViewpager;

  @NonNull
  public final LinearLayout nativeContainer;

  private ViewAnimatorStyleSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appAnimatorStyleButtonContainer,
      @NonNull AppCompatButton appAnimatorStyleContinueButton,
      @NonNull LinearLayout appAnimatorStyleIndicator,
      @NonNull ProgressBar appAnimatorStyleLoading,
      @NonNull TextView appAnimatorStyleSubtitle, @NonNull TextView appAnimatorStyleTitle,
      @NonNull ViewPager2 appAnimatorStyleViewpager,
      @NonNull LinearLayout nativeContainer) {
    this.rootView = rootView;
    this.appAnimatorStyleButtonContainer = appAnimatorStyleButtonContainer;
    this.appAnimatorStyleContinueButton = appAnimatorStyleContinueButton;
    this.appAnimatorStyleIndicator = appAnimatorStyleIndicator;
    this.appAnimatorStyleLoading = appAnimatorStyleLoading;
    this.appAnimatorStyleSubtitle = appAnimatorStyleSubtitle;
    this.appAnimatorStyleTitle = appAnimatorStyleTitle;
    this.appAnimatorStyleViewpager = appAnimatorStyleViewpager;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimatorStyleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimatorStyleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns this layout's root; attaching, when
    // requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.view_animator_style_select, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimatorStyleSelectBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the lookup.
    int id;
    // Leaving the block early skips the return and lands on the error code, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.app_animator_style_button_container;
      LinearLayout appAnimatorStyleButtonContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorStyleButtonContainer == null) {
        break missingId;
      }

      id = R.id.app_animator_style_continue_button;
      AppCompatButton appAnimatorStyleContinueButton = (AppCompatButton) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorStyleContinueButton == null) {
        break missingId;
      }

      id = R.id.app_animator_style_indicator;
      LinearLayout appAnimatorStyleIndicator = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorStyleIndicator == null) {
        break missingId;
      }

      id = R.id.app_animator_style_loading;
      ProgressBar appAnimatorStyleLoading = (ProgressBar) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorStyleLoading == null) {
        break missingId;
      }

      id = R.id.app_animator_style_subtitle;
      TextView appAnimatorStyleSubtitle = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorStyleSubtitle == null) {
        break missingId;
      }

      id = R.id.app_animator_style_title;
      TextView appAnimatorStyleTitle = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorStyleTitle == null) {
        break missingId;
      }

      id = R.id.app_animator_style_viewpager;
      // Cast to the androidx ViewPager2; a view of any other class under this ID throws
      // ClassCastException rather than the missing-view error.
      ViewPager2 appAnimatorStyleViewpager = (ViewPager2) ViewBindingFinder.findChildView(id, rootView);
      if (appAnimatorStyleViewpager == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (nativeContainer == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is unchecked, so a root of a different type fails
      // here with ClassCastException.
      return new ViewAnimatorStyleSelectBinding((RelativeLayout) rootView,
          appAnimatorStyleButtonContainer, appAnimatorStyleContinueButton,
          appAnimatorStyleIndicator, appAnimatorStyleLoading, appAnimatorStyleSubtitle,
          appAnimatorStyleTitle, appAnimatorStyleViewpager, nativeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the ViewPager2 is missing, the first six lookups succeed, id is
    // R.id.app_animator_style_viewpager, and that view's resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
