/*
 * Binds the adh_utils_dialog_no_internet layout: a LinearLayout root and one required TextView,
 * btnRetry. inflate inflates the layout, may attach it, then calls bind. bind either builds the
 * binding or throws, naming the missing id.
 */
package com.github.cyvirel.utils.databinding;

import binding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.cyvirel.utils.R;

import ui.sidesheet.ViewBindingFinder;

public final class AdhUtilsDialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRetry;

  private AdhUtilsDialogNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdhUtilsDialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdhUtilsDialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root comes back. When attachToParent is true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.adh_utils_dialog_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdhUtilsDialogNoInternetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With a single lookup, the break path can only report the resource name of R.id.btnRetry.
    missingId: {
      id = R.id.btnRetry;
      // The cast comes before the null check, so a btnRetry that is not a TextView throws
      // ClassCastException instead.
      TextView btnRetry = (TextView) ViewBindingFinder.findView(id, rootView);
      if (btnRetry == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdhUtilsDialogNoInternetBinding((LinearLayout) rootView, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
