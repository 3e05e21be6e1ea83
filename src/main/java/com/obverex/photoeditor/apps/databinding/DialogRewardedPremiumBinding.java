/*
 * Inflates or wraps the dialog_rewarded_premium layout and exposes its texts, close button, the
 * two ShimmerButton actions, an inner layout and the container as final fields. inflate creates
 * the view without attaching, adds it to the parent on request and passes it to bind. bind
 * resolves six children by id in a fixed order and throws for the first one absent. The container
 * is taken from the root rather than looked up.
 */
package com.obverex.photoeditor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.photoeditor.apps.R;
import com.github.cyvirel.base.component.ShimmerButton;
import ui.sidesheet.ViewBindingFinder;

public final class DialogRewardedPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout layoutDialogContainer;

  @NonNull
  public final ShimmerButton premiumButton;

  @NonNull
  public final LinearLayout relativeLayout2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShimmerButton watchAdButton;

  private DialogRewardedPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomText, @NonNull ImageButton close,
      @NonNull RelativeLayout layoutDialogContainer, @NonNull ShimmerButton premiumButton,
      @NonNull LinearLayout relativeLayout2, @NonNull TextView title,
      @NonNull ShimmerButton watchAdButton) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.close = close;
    this.layoutDialogContainer = layoutDialogContainer;
    this.premiumButton = premiumButton;
    this.relativeLayout2 = relativeLayout2;
    this.title = title;
    this.watchAdButton = watchAdButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The later addView needs a non-null parent,
    // so callers passing attachToParent true must supply one.
    View root = inflater.inflate(R.layout.dialog_rewarded_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedPremiumBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup. When the block is left by a break, id still holds the
    // failing child's id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = (ImageButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      // The root itself serves as layoutDialogContainer, with no lookup and no change to id. This
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layoutDialogContainer = (RelativeLayout) rootView;

      id = R.id.premium_button;
      ShimmerButton premiumButton = (ShimmerButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      // The field is typed LinearLayout by its declaration, so the view with this id must be a
      // LinearLayout or the cast fails.
      LinearLayout relativeLayout2 = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Final lookup: if watch_ad_button resolves, every field has a value and the binding is
      // built.
      id = R.id.watch_ad_button;
      ShimmerButton watchAdButton = (ShimmerButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (watchAdButton == null) {
        break missingId;
      }

      return new DialogRewardedPremiumBinding((RelativeLayout) rootView, bottomText, close,
          layoutDialogContainer, premiumButton, relativeLayout2, title, watchAdButton);
    }
    // The resource name comes from the last value written to id, for example premium_button's full
    // name when bottom_text and close resolve but the premium button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
