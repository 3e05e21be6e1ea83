/*
 * Inflates or wraps the dialog_dynamic_feature_download layout and exposes its title, description,
 * percent text and progress bar as typed final fields. Both inflate overloads end in bind. bind
 * looks up each child by resource id in a fixed order and builds the binding only when all four
 * are found; otherwise it throws, naming the first id that was missing.
 */
package com.obverex.photoeditor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class DialogDynamicFeatureDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dfDesc;

  @NonNull
  public final TextView dfPercent;

  @NonNull
  public final ProgressBar dfProgress;

  @NonNull
  public final TextView dfTitle;

  private DialogDynamicFeatureDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dfDesc, @NonNull TextView dfPercent, @NonNull ProgressBar dfProgress,
      @NonNull TextView dfTitle) {
    this.rootView = rootView;
    this.dfDesc = dfDesc;
    this.dfPercent = dfPercent;
    this.dfProgress = dfProgress;
    this.dfTitle = dfTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicFeatureDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicFeatureDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent can still
    // supply its layout params. Attaching is done by hand just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dynamic_feature_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicFeatureDownloadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found. For example, if dfDesc is found but dfPercent is not, the message carries
    // dfPercent's resource name, and dfProgress and dfTitle are never looked up.
    int id;
    missingId: {
      id = R.id.dfDesc;
      TextView dfDesc = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dfDesc == null) {
        break missingId;
      }

      id = R.id.dfPercent;
      TextView dfPercent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dfPercent == null) {
        break missingId;
      }

      id = R.id.dfProgress;
      ProgressBar dfProgress = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (dfProgress == null) {
        break missingId;
      }

      id = R.id.dfTitle;
      TextView dfTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dfTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another view type raises ClassCastException
      // here even after every child was found.
      return new DialogDynamicFeatureDownloadBinding((RelativeLayout) rootView, dfDesc, dfPercent,
          dfProgress, dfTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
