/*
 * Inflates or wraps the dialog_security_tips layout and exposes its close image, continue button,
 * an inner layout, an image, the heading, explanation and welcome texts, and the root as final
 * fields. inflate creates the view detached, optionally adds it to the parent, then calls bind.
 * bind resolves seven children by id in order and throws naming the first missing one. The root is
 * stored twice: once privately for getRoot and once in the public rootView field.
 */
package com.obverex.photoeditor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class DialogSecurityTipsBinding implements ViewBinding {
  /**
   * Backing field for getRoot. The public field named rootView below refers to the same view
   * object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ImageView onb1ImageView;

  @NonNull
  public final TextView privacyExplanation;

  @NonNull
  public final TextView privacyHeading;

  /**
   * Set from the same cast root that fills rootView_, so this field and getRoot() are identical.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView welcomeText;

  private DialogSecurityTipsBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView close,
      @NonNull AppCompatButton continueButton, @NonNull LinearLayout linearLayout8,
      @NonNull ImageView onb1ImageView, @NonNull TextView privacyExplanation,
      @NonNull TextView privacyHeading, @NonNull RelativeLayout rootView,
      @NonNull TextView welcomeText) {
    this.rootView_ = rootView_;
    this.close = close;
    this.continueButton = continueButton;
    this.linearLayout8 = linearLayout8;
    this.onb1ImageView = onb1ImageView;
    this.privacyExplanation = privacyExplanation;
    this.privacyHeading = privacyHeading;
    this.rootView = rootView;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the private rootView_ rather than the public rootView field, although bind gives
    // both the same object.
    return rootView_;
  }

  @NonNull
  public static DialogSecurityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_security_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityTipsBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so after a break the error names the child that failed,
    // for example privacy_heading when every earlier lookup succeeded.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = (AppCompatButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.onb_1_image_view;
      ImageView onb1ImageView = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (onb1ImageView == null) {
        break missingId;
      }

      id = R.id.privacy_explanation;
      TextView privacyExplanation = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (privacyExplanation == null) {
        break missingId;
      }

      id = R.id.privacy_heading;
      TextView privacyHeading = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (privacyHeading == null) {
        break missingId;
      }

      // The root is taken directly, without a lookup. This cast fails with ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.welcome_text;
      TextView welcomeText = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (welcomeText == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as rootLayout, which is the same object
      // cast to the same type.
      return new DialogSecurityTipsBinding((RelativeLayout) rootView, close, continueButton,
          linearLayout8, onb1ImageView, privacyExplanation, privacyHeading, rootLayout, welcomeText);
    }
    // Converts the failing id into its full resource name for the exception message. Only the
    // first missing child is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
