/*
 * Binds the three child views of a RelativeLayout loading screen to typed fields and fails fast if
 * any is missing. The inflate overloads build the view tree from the view_detail_loading layout
 * and hand its root to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.obverex.photoeditor.apps.R;

public final class ViewDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView appDetailLoadingAnim;

  @NonNull
  public final TextView appDetailLoadingTextview;

  @NonNull
  public final TextView appDetailLoadingTextview2;

  private ViewDetailLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView appDetailLoadingAnim,
      @NonNull TextView appDetailLoadingTextview, @NonNull TextView appDetailLoadingTextview2) {
    this.rootView = rootView;
    this.appDetailLoadingAnim = appDetailLoadingAnim;
    this.appDetailLoadingTextview = appDetailLoadingTextview;
    this.appDetailLoadingTextview2 = appDetailLoadingTextview2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of the parent, while a non-null
    // parent still supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.view_detail_loading, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.app_detail_loading_anim;
      LottieAnimationView appDetailLoadingAnim = ViewBindingFinder.findChildView(id, rootView);
      if (appDetailLoadingAnim == null) {
        break missingId;
      }

      id = R.id.app_detail_loading_textview;
      TextView appDetailLoadingTextview = ViewBindingFinder.findChildView(id, rootView);
      if (appDetailLoadingTextview == null) {
        break missingId;
      }

      id = R.id.app_detail_loading_textview2;
      TextView appDetailLoadingTextview2 = ViewBindingFinder.findChildView(id, rootView);
      if (appDetailLoadingTextview2 == null) {
        break missingId;
      }

      return new ViewDetailLoadingBinding((RelativeLayout) rootView, appDetailLoadingAnim,
          appDetailLoadingTextview, appDetailLoadingTextview2);
    }
    // Example: if app_detail_loading_textview is missing, the animation lookup succeeds, id stays
    // R.id.app_detail_loading_textview, and the message carries a name of the form
    // package:id/app_detail_loading_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
