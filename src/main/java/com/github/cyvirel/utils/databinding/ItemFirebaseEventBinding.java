/*
 * Holds a CardView root and four TextViews from the item_firebase_event layout. The three-argument
 * inflate lets a container be given as parent for layout params, while the inflated view stays
 * detached unless attachToParent is true. bind checks tvDescription, tvInfo, tvTimestamp and
 * tvTitle in that order and throws on the first missing one. Callers therefore get either a
 * complete binding or an exception, never a partly filled one.
 */
package com.github.cyvirel.utils.databinding;

import binding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.github.cyvirel.utils.R;

import ui.sidesheet.ViewBindingFinder;

public final class ItemFirebaseEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ItemFirebaseEventBinding(@NonNull CardView rootView, @NonNull TextView tvDescription,
      @NonNull TextView tvInfo, @NonNull TextView tvTimestamp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvTimestamp = tvTimestamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirebaseEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirebaseEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the CardView root itself. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_firebase_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirebaseEventBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Example: if tvTimestamp is missing, id already holds R.id.tvTimestamp when the block is
    // left, tvTitle is never searched, and the exception names tvTimestamp's resource.
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindingFinder.findView(id, rootView);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindingFinder.findView(id, rootView);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = (TextView) ViewBindingFinder.findView(id, rootView);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindingFinder.findView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a CardView, or the cast
      // throws ClassCastException.
      return new ItemFirebaseEventBinding((CardView) rootView, tvDescription, tvInfo, tvTimestamp,
          tvTitle);
    }
    // getResourceName turns the stored id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
