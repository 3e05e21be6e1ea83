/*
 * Gives typed access to the FrameLayout root of the dialog_subs_track_premium layout and four of
 * its children: two ImageViews and two TextViews. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up the children by id in a fixed order and constructs the
 * binding only when every lookup returns a view. A failed lookup throws a NullPointerException
 * naming the missing id, so no instance ever holds a null field.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class DialogSubsTrackPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView textGoGoogle;

  @NonNull
  public final TextView textPremium;

  private DialogSubsTrackPremiumBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView buttonClose, @NonNull TextView textGoGoogle,
      @NonNull TextView textPremium) {
    this.rootView = rootView;
    this.bg = bg;
    this.buttonClose = buttonClose;
    this.textGoGoogle = textGoGoogle;
    this.textPremium = textPremium;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubsTrackPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsTrackPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and uses parent only for
    // layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_subs_track_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubsTrackPremiumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw below, with id still naming that view.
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

      id = R.id.text_go_google;
      TextView textGoGoogle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (textGoGoogle == null) {
        break missingId;
      }

      id = R.id.text_premium;
      TextView textPremium = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (textPremium == null) {
        break missingId;
      }

      return new DialogSubsTrackPremiumBinding((FrameLayout) rootView, bg, buttonClose,
          textGoGoogle, textPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
