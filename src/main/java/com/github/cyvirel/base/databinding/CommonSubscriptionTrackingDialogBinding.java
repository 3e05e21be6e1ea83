/*
 * Wraps the view tree of a subscription tracking dialog. It holds an app name, a continue button,
 * a close button, four description texts, a dialog container, a header, and two panels:
 * premiumDialog and noPremiumDialog, with a separate description for the second. inflate builds
 * the tree from the common_subscription_tracking_dialog layout and passes its root to bind. bind
 * looks up all twelve children in a fixed order and fails at the first one that is missing. Both
 * panels must exist in the layout for binding to succeed, even if only one is shown at a time.
 */
package com.github.cyvirel.base.databinding;

import viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.github.cyvirel.base.R;

public final class CommonSubscriptionTrackingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These text views hold the app name and the dialog's descriptions. descriptionText is a
   * separate view from the numbered descriptionText1 to descriptionText3.
   */
  @NonNull
  public final TextView appName;

  /**
   * buttonContinue is an AppCompatButton, so the layout's view for button_continue must be that
   * type or a subclass.
   */
  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * The close control is an ImageView and not a Button, so any clicks on it are handled through
   * the general View click listener.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionText1;

  @NonNull
  public final TextView descriptionText2;

  @NonNull
  public final TextView descriptionText3;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * noPremiumDescriptionText is a separate text view from descriptionText and its numbered
   * siblings.
   */
  @NonNull
  public final TextView noPremiumDescriptionText;

  /**
   * noPremiumDialog and premiumDialog are two separate LinearLayout panels, and this binding holds
   * both at once.
   */
  @NonNull
  public final LinearLayout noPremiumDialog;

  @NonNull
  public final LinearLayout premiumDialog;

  private CommonSubscriptionTrackingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appName, @NonNull AppCompatButton buttonContinue,
      @NonNull ImageView closeButton, @NonNull TextView descriptionText,
      @NonNull TextView descriptionText1, @NonNull TextView descriptionText2,
      @NonNull TextView descriptionText3, @NonNull LinearLayout dialogContainer,
      @NonNull LinearLayout headerLayout, @NonNull TextView noPremiumDescriptionText,
      @NonNull LinearLayout noPremiumDialog, @NonNull LinearLayout premiumDialog) {
    this.rootView = rootView;
    this.appName = appName;
    this.buttonContinue = buttonContinue;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.descriptionText1 = descriptionText1;
    this.descriptionText2 = descriptionText2;
    this.descriptionText3 = descriptionText3;
    this.dialogContainer = dialogContainer;
    this.headerLayout = headerLayout;
    this.noPremiumDescriptionText = noPremiumDescriptionText;
    this.noPremiumDialog = noPremiumDialog;
    this.premiumDialog = premiumDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSubscriptionTrackingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSubscriptionTrackingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the dialog layout's own root. The
    // attachToParent flag is honored by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_subscription_tracking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSubscriptionTrackingDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it always names the view whose lookup last ran.
    int id;
    // Lookups run in this order: app_name, button_continue, close_button, description_text,
    // description_text_1 to _3, dialog_container, header_layout, no_premium_description_text,
    // no_premium_dialog, premium_dialog. For example, if description_text_2 is missing, the first
    // five succeed, id is description_text_2 at the break, and the last five are never checked.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindingFinder.findChildView(id, rootView);
      if (appName == null) {
        break missingId;
      }

      id = R.id.button_continue;
      // A view that exists with this id but has a different type is not reported by the null
      // check. The assignment to AppCompatButton would fail instead.
      AppCompatButton buttonContinue = ViewBindingFinder.findChildView(id, rootView);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindingFinder.findChildView(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindingFinder.findChildView(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_text_1;
      TextView descriptionText1 = ViewBindingFinder.findChildView(id, rootView);
      if (descriptionText1 == null) {
        break missingId;
      }

      id = R.id.description_text_2;
      TextView descriptionText2 = ViewBindingFinder.findChildView(id, rootView);
      if (descriptionText2 == null) {
        break missingId;
      }

      id = R.id.description_text_3;
      TextView descriptionText3 = ViewBindingFinder.findChildView(id, rootView);
      if (descriptionText3 == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      LinearLayout dialogContainer = ViewBindingFinder.findChildView(id, rootView);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindingFinder.findChildView(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.no_premium_description_text;
      TextView noPremiumDescriptionText = ViewBindingFinder.findChildView(id, rootView);
      if (noPremiumDescriptionText == null) {
        break missingId;
      }

      id = R.id.no_premium_dialog;
      LinearLayout noPremiumDialog = ViewBindingFinder.findChildView(id, rootView);
      if (noPremiumDialog == null) {
        break missingId;
      }

      id = R.id.premium_dialog;
      LinearLayout premiumDialog = ViewBindingFinder.findChildView(id, rootView);
      if (premiumDialog == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Every field passed here has passed its null check, so
      // the returned binding has no null views.
      return new CommonSubscriptionTrackingDialogBinding((LinearLayout) rootView, appName,
          buttonContinue, closeButton, descriptionText, descriptionText1, descriptionText2,
          descriptionText3, dialogContainer, headerLayout, noPremiumDescriptionText,
          noPremiumDialog, premiumDialog);
    }
    // The message names only the first missing view. If several are absent, fixing that one can
    // expose the next on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
