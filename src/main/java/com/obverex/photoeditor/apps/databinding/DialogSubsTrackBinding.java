/*
 * Inflates or wraps the dialog_subs_track layout and exposes its background image, close image and
 * continue text as final fields under a FrameLayout root. inflate creates the view detached,
 * attaches it on request and calls bind, which resolves the three children in order and throws for
 * the first one missing.
 */
package com.obverex.photoeditor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class DialogSubsTrackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonContinue;

  private DialogSubsTrackBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView buttonClose, @NonNull TextView buttonContinue) {
    this.rootView = rootView;
    this.bg = bg;
    this.buttonClose = buttonClose;
    this.buttonContinue = buttonContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubsTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so a parent only supplies layout params. addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subs_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubsTrackBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it pointing at the missing view, for example
    // button_close if bg was found but the close image was not.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (bg == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_continue;
      TextView buttonContinue = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (buttonContinue == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new DialogSubsTrackBinding((FrameLayout) rootView, bg, buttonClose, buttonContinue);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
